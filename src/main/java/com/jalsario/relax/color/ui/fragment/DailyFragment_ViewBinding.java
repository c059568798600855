/*
 * Binds DailyFragment's grid and refresh layout by id and clears both once in unbind; there are no
 * click listeners to attach.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  public DailyFragment_ViewBinding(DailyFragment target, View source) {
    this.target = target;

    // Required lookups throw with the quoted description when a view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
