/*
 * Looks up the required title text view in a category-name holder's layout by id. unbind has
 * nothing to release because no field is assigned.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class CategoryNameHolder_ViewBinding implements Unbinder {
  public CategoryNameHolder_ViewBinding(CategoryNameHolder target, View source) {

    // The lookup throws if the layout has no title view or it is not a TextView.
    final TextView view = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

    // the holder has no field to receive the bound view
    throw null;
  }

  @Override
  public void unbind() {
  }
}
