/*
 * Fills TabView's five bound fields from the source view by id, checking that each one has the
 * expected widget type. unbind nulls the fields again, and a second call throws.
 */
package com.jalsario.relax.color.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class TabView_ViewBinding implements Unbinder {
  private TabView target;

  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has a different type, so a layout that
    // lacks any of these ids fails at construction.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageSelected = Utils.findRequiredViewAsType(source, R.id.imageSelected, "field 'imageSelected'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleSelected = Utils.findRequiredViewAsType(source, R.id.titleSelected, "field 'titleSelected'", TextView.class);
    target.dotRoot = Utils.findRequiredViewAsType(source, R.id.dotRoot, "field 'dotRoot'", ViewGroup.class);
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
