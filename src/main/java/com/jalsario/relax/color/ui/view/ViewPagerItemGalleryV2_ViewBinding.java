/*
 * Binds the page's single RecyclerView by id and type and throws if it is missing. unbind nulls
 * the field and throws if the binding was already cleared.
 */
package com.jalsario.relax.color.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class ViewPagerItemGalleryV2_ViewBinding implements Unbinder {
  private ViewPagerItemGalleryV2 target;

  public ViewPagerItemGalleryV2_ViewBinding(ViewPagerItemGalleryV2 target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewPagerItemGalleryV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
