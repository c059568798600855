package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import binding.ViewFinder;

/**
 * Binds both public fields. The layout needs a PreviewView and a TextView under these ids.
 */
public class DailyColoringViewHolder_ViewBinding implements Unbinder {
  private DailyColoringViewHolder target;

  public DailyColoringViewHolder_ViewBinding(DailyColoringViewHolder target, View source) {
    this.target = target;

    target.previewView = ViewFinder.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.day = ViewFinder.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
  }

}
