/*
 * Connects LoginOfferDialog to its layout. The constructor looks up each required view and stores
 * the typed ones in the dialog's fields. It then routes clicks on the two login buttons and the
 * close view to the dialog's handlers. unbind reverses this by nulling the fields and removing the
 * listeners. It can run only once, because it clears target and throws on the next call.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginOfferDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; once it is null, a repeated unbind is detected.
   */
  private LoginOfferDialog target;

  /**
   * These click views are kept only so unbind can detach their listeners.
   */
  private View viewButtonFacebook;

  private View viewButtonGoogle;

  private View viewClose;

  public LoginOfferDialog_ViewBinding(final LoginOfferDialog target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing button reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.button_facebook, "field 'facebookButton' and method 'loginWithFacebook'");
    target.facebookButton = Utils.castView(view, R.id.button_facebook, "field 'facebookButton'", TextView.class);
    viewButtonFacebook = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has run again
    // after the first, so a quick double tap calls loginWithFacebook once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_google, "field 'googleButton' and method 'loginWithGoogle'");
    target.googleButton = Utils.castView(view, R.id.button_google, "field 'googleButton'", TextView.class);
    viewButtonGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithGoogle();
      }
    });
    target.loginCompleteIcon = Utils.findRequiredViewAsType(source, R.id.image_login_complete, "field 'loginCompleteIcon'", ImageView.class);
    target.socialText = Utils.findRequiredViewAsType(source, R.id.social_text, "field 'socialText'", TextView.class);
    // Looked up as a plain View, because the dialog only changes its visibility.
    target.socialButtonsContainer = Utils.findRequiredView(source, R.id.social_buttons_container, "field 'socialButtonsContainer'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginOfferDialog target = this.target;
    // target is cleared before the views, so a second call stops here rather than calling
    // setOnClickListener on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookButton = null;
    target.googleButton = null;
    target.loginCompleteIcon = null;
    target.socialText = null;
    target.socialButtonsContainer = null;

    viewButtonFacebook.setOnClickListener(null);
    viewButtonFacebook = null;
    viewButtonGoogle.setOnClickListener(null);
    viewButtonGoogle = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
