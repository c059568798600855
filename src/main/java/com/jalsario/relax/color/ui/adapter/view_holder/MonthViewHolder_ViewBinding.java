package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ViewFinder;

/**
 * Binds only the title; the month names arrive through the holder's constructor.
 */
public class MonthViewHolder_ViewBinding implements Unbinder {
  private MonthViewHolder target;

  public MonthViewHolder_ViewBinding(MonthViewHolder target, View source) {
    this.target = target;

    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

}
