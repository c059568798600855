/*
 * ButterKnife binding for PuzzleSizeViewHolder. The constructor stores the required size label in
 * the holder and throws if it is missing or not a TextView. unbind nulls the field and throws if
 * the bindings were already cleared.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class PuzzleSizeViewHolder_ViewBinding implements Unbinder {
  private PuzzleSizeViewHolder target;

  public PuzzleSizeViewHolder_ViewBinding(PuzzleSizeViewHolder target, View source) {
    this.target = target;

    target.sizeText = Utils.findRequiredViewAsType(source, R.id.sizeText, "field 'sizeText'", TextView.class);
  }

  @Override
  public void unbind() {
    PuzzleSizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeText = null;
  }
}
