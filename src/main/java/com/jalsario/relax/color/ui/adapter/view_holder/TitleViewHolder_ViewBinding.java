/*
 * ButterKnife binding for TitleViewHolder. It finds the required title TextView in the row layout
 * and stores it in the holder. unbind clears the field and throws when called a second time.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class TitleViewHolder_ViewBinding implements Unbinder {
  private TitleViewHolder target;

  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
