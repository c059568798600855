package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import binding.ViewFinder;

/**
 * Binds the single public previewView field. The item layout must hold a PreviewView under that
 * id.
 */
public class ColoringViewHolder_ViewBinding implements Unbinder {
  private ColoringViewHolder target;

  public ColoringViewHolder_ViewBinding(ColoringViewHolder target, View source) {
    this.target = target;

    target.previewView = ViewFinder.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
  }

}
