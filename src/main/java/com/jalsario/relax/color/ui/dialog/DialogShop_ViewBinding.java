/*
 * Connects DialogShop to its inflated layout. It finds the recycler view and the bucket and hint
 * views and counters by id, and forwards back-button clicks to onBackButtonClick; unbind clears
 * those fields and the listener. Every lookup is required, so a layout missing any of these ids
 * fails at bind time, and the quoted string names the field or method in the error.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogShop_ViewBinding implements Unbinder {
  private DialogShop target;

  private View backButtonView;

  public DialogShop_ViewBinding(DialogShop target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.useBucket = Utils.findRequiredView(source, R.id.useBucket, "field 'useBucket'");
    target.bucketsCount = Utils.findRequiredViewAsType(source, R.id.bucketsCount, "field 'bucketsCount'", TextView.class);
    target.useHint = Utils.findRequiredView(source, R.id.useHint, "field 'useHint'");
    target.hintsCount = Utils.findRequiredViewAsType(source, R.id.hintsCount, "field 'hintsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogShop target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.useBucket = null;
    target.bucketsCount = null;
    target.useHint = null;
    target.hintsCount = null;

    // Removing the listener releases the anonymous class's hold on the dialog through this view.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
