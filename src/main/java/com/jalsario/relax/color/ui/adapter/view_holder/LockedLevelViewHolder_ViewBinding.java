/*
 * Binds a locked level row holder to its preview and click area by id. unbind clears both and may
 * run only once.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import butterknife.internal.Utils;

public class LockedLevelViewHolder_ViewBinding implements Unbinder {
  private LockedLevelViewHolder target;

  public LockedLevelViewHolder_ViewBinding(LockedLevelViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.levelClickArea = Utils.findRequiredView(source, R.id.levelClickArea, "field 'levelClickArea'");
  }

  @Override
  public void unbind() {
    LockedLevelViewHolder target = this.target;
    // After the first unbind target is null, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.levelClickArea = null;
  }
}
