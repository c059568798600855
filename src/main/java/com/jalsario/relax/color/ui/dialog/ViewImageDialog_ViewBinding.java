/*
 * Connects ViewImageDialog's annotated fields and click handlers to views in a layout. The
 * constructor looks up each id in source, stores the views into the dialog's package-private
 * fields, and gives each clickable view a DebouncingOnClickListener that forwards to the matching
 * handler. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners later. unbind clears both sets of references and may be called only once.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewImageDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects a second call.
   */
  private ViewImageDialog target;

  private View messengerButtonView;

  private View whatsappButtonView;

  private View backButtonView;

  private View facebookButtonView;

  private View instagramButtonView;

  private View shareButtonView;

  private View downloadButtonView;

  private View socialLeftView;

  private View socialRightView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has the
   * wrong type. The description string names the field or method for that error message.
   */
  public ViewImageDialog_ViewBinding(final ViewImageDialog target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.messengerButton, "field 'messengerBtn' and method 'onMessengerClick'");
    target.messengerBtn = view;
    messengerButtonView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessengerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsappButton, "field 'whatsappBtn' and method 'onWhatsAppClick'");
    target.whatsappBtn = view;
    whatsappButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsAppClick();
      }
    });
    target.socialScrollView = Utils.findRequiredViewAsType(source, R.id.socialScrollView, "field 'socialScrollView'", HorizontalScrollView.class);
    // root and socialBtnsRoot are bound without listeners because the dialog only changes their
    // background and visibility.
    target.root = Utils.findRequiredViewAsType(source, R.id.dialogRoot, "field 'root'", ViewGroup.class);
    target.socialBtnsRoot = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'socialBtnsRoot'", ViewGroup.class);
    // The back button has no field; it only calls onBackClick, which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookButton, "method 'onFacebookButton'");
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramButton, "method 'onInstagramButton'");
    instagramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareButton'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadButton, "method 'onDownloadButton'");
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadButton();
      }
    });
    // Both scroll arrows have no field and only forward to the 100 px scroll handlers.
    view = Utils.findRequiredView(source, R.id.socialLeft, "method 'onSocialLeftClick'");
    socialLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.socialRight, "method 'onSocialRightClick'");
    socialRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialRightClick();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null.
   */
  @Override
  public void unbind() {
    ViewImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields stops it from holding views after unbinding.
    target.image = null;
    target.messengerBtn = null;
    target.whatsappBtn = null;
    target.socialScrollView = null;
    target.root = null;
    target.socialBtnsRoot = null;

    // Removing each listener breaks the view-to-dialog reference the listener closure held.
    messengerButtonView.setOnClickListener(null);
    messengerButtonView = null;
    whatsappButtonView.setOnClickListener(null);
    whatsappButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    instagramButtonView.setOnClickListener(null);
    instagramButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    socialLeftView.setOnClickListener(null);
    socialLeftView = null;
    socialRightView.setOnClickListener(null);
    socialRightView = null;
  }
}
