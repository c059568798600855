/*
 * Connects a month heading holder to its title view by id. unbind clears that field and may run
 * only once.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class MonthViewHolder_ViewBinding implements Unbinder {
  private MonthViewHolder target;

  public MonthViewHolder_ViewBinding(MonthViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthViewHolder target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
