/*
 * Links a coloring row holder to its preview view by id. unbind clears the field and may run only
 * once.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import butterknife.internal.Utils;

public class ColoringViewHolder_ViewBinding implements Unbinder {
  private ColoringViewHolder target;

  public ColoringViewHolder_ViewBinding(ColoringViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a PreviewView.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
  }

  @Override
  public void unbind() {
    ColoringViewHolder target = this.target;
    // A null target means the binding was already cleared, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
  }
}
