package com.jalsario.relax.color.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

/**
 * Fills TabView's bound fields. Each id must exist in view_tab with a matching type, or
 * construction fails.
 */
public class TabView_ViewBinding implements Unbinder {
  private TabView target;

  public TabView_ViewBinding(TabView target2, View view) {
    this.target = target2;
    target2.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    target2.imageSelected = Utils.findRequiredViewAsType(view, R.id.imageSelected, "field 'imageSelected'", ImageView.class);
    target2.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target2.titleSelected = Utils.findRequiredViewAsType(view, R.id.titleSelected, "field 'titleSelected'", TextView.class);
    target2.dotRoot = Utils.findRequiredViewAsType(view, R.id.dotRoot, "field 'dotRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageSelected = null;
    target.title = null;
    target.titleSelected = null;
    target.dotRoot = null;
  }
}
