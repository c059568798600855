/*
 * Binds CategoriesFragment's grid and keys text by id and routes clicks on the keys area to
 * onKeysClick. unbind reverses this once.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  /**
   * The fragment keeps no field for the keys area, so unbind detaches the click listener through
   * this reference.
   */
  private View keysRootView;

  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when a view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.keysText = Utils.findRequiredViewAsType(source, R.id.keysText, "field 'keysText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keysRoot, "method 'onKeysClick'");
    keysRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onKeysClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // Fails on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.keysText = null;

    keysRootView.setOnClickListener(null);
    keysRootView = null;
  }
}
