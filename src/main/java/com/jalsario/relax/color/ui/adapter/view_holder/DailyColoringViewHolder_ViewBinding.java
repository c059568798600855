/*
 * Connects a daily coloring row holder to its preview and day views by id. unbind clears both
 * fields and allows only one call.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import butterknife.internal.Utils;

public class DailyColoringViewHolder_ViewBinding implements Unbinder {
  private DailyColoringViewHolder target;

  public DailyColoringViewHolder_ViewBinding(DailyColoringViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws on a missing id or a wrong type, and the quoted field name
    // appears in the error.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyColoringViewHolder target = this.target;
    // target serves as the bound flag; after the first unbind it is null, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing both references lets the row's views be collected independently of the holder.
    target.previewView = null;
    target.day = null;
  }
}
