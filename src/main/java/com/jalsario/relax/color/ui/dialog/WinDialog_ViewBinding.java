/*
 * Binds the win dialog's views from its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields and attaches click listeners that call the dialog's
 * continue and share handlers. unbind undoes all of this, and it may run only once per binding.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.SimilarPreviewView;

public class WinDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the binding counts as already released.
   */
  private WinDialog target;

  /**
   * Kept apart from the dialog's own field so unbind can still remove the listener after the
   * dialog's fields are nulled.
   */
  private View continueButtonView;

  /**
   * The share button has no field on the dialog, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View shareButtonView;

  public WinDialog_ViewBinding(WinDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view is of another type, so a layout lacking one of these views cannot be bound.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = view;
    continueButtonView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", ToggleButton.class);
    target.leftPreviewView = Utils.findRequiredViewAsType(source, R.id.leftPreviewView, "field 'leftPreviewView'", SimilarPreviewView.class);
    target.rightPreviewView = Utils.findRequiredViewAsType(source, R.id.rightPreviewView, "field 'rightPreviewView'", SimilarPreviewView.class);
    target.leftPreviewViewRoot = Utils.findRequiredViewAsType(source, R.id.leftPreviewRoot, "field 'leftPreviewViewRoot'", ViewGroup.class);
    target.rightPreviewRoot = Utils.findRequiredViewAsType(source, R.id.rightPreviewRoot, "field 'rightPreviewRoot'", ViewGroup.class);
    target.keysRoot = Utils.findRequiredViewAsType(source, R.id.keysRoot, "field 'keysRoot'", ViewGroup.class);
    target.keysText = Utils.findRequiredViewAsType(source, R.id.keysText, "field 'keysText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareButton'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareButton();
      }
    });
    // Every lookup is required and throws rather than returning null, so the filter keeps all four
    // views, in the order 1 to 4.
    target.animatedImages = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.animatedImage1, "field 'animatedImages'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.animatedImage2, "field 'animatedImages'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.animatedImage3, "field 'animatedImages'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.animatedImage4, "field 'animatedImages'", ImageView.class)
    );
  }

  @Override
  public void unbind() {
    WinDialog target = this.target;
    // A second unbind fails here instead of quietly nulling fields a newer binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.continueButton = null;
    target.likeButton = null;
    target.leftPreviewView = null;
    target.rightPreviewView = null;
    target.leftPreviewViewRoot = null;
    target.rightPreviewRoot = null;
    target.keysRoot = null;
    target.keysText = null;
    target.animatedImages = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which
    // reference the dialog.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
