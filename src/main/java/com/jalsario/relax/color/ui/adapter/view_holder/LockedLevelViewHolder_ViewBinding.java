package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import binding.ViewFinder;

/**
 * levelClickArea is bound as a plain View, so any view type under that id works.
 */
public class LockedLevelViewHolder_ViewBinding implements Unbinder {
  private LockedLevelViewHolder target;

  public LockedLevelViewHolder_ViewBinding(LockedLevelViewHolder target, View source) {
    this.target = target;

    target.previewView = ViewFinder.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.levelClickArea = ViewFinder.findRequiredView(source, R.id.levelClickArea, "field 'levelClickArea'");
  }

}
