package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Wires LoginOfferDialog's fields and click handlers to views of dialog_login_offer. The dialog
 * calls ButterKnife.bind right after setContentView, so these ids must exist in that layout.
 */
public class LoginOfferDialog_ViewBinding implements Unbinder {
  private LoginOfferDialog target;

  private View viewButtonFacebook;

  private View viewButtonGoogle;

  private View viewClose;

  public LoginOfferDialog_ViewBinding(final LoginOfferDialog target, View source) {
    this.target = target;

    View view;
    // The same view is stored as the field and given the listener, so facebookButton and its click
    // target are always one view.
    view = ViewFinder.findRequiredView(source, R.id.button_facebook, "field 'facebookButton' and method 'loginWithFacebook'");
    target.facebookButton = ViewFinder.castView(view, R.id.button_facebook, "field 'facebookButton'", TextView.class);
    viewButtonFacebook = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithFacebook();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_google, "field 'googleButton' and method 'loginWithGoogle'");
    target.googleButton = ViewFinder.castView(view, R.id.button_google, "field 'googleButton'", TextView.class);
    viewButtonGoogle = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithGoogle();
      }
    });
    target.loginCompleteIcon = ViewFinder.findRequiredViewAsType(source, R.id.image_login_complete, "field 'loginCompleteIcon'", ImageView.class);
    target.socialText = ViewFinder.findRequiredViewAsType(source, R.id.social_text, "field 'socialText'", TextView.class);
    target.socialButtonsContainer = ViewFinder.findRequiredView(source, R.id.social_buttons_container, "field 'socialButtonsContainer'");
    // The close view only gets a listener; no LoginOfferDialog field holds it.
    view = ViewFinder.findRequiredView(source, R.id.close, "method 'onCloseCLick'");
    viewClose = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseCLick();
      }
    });
  }
}
