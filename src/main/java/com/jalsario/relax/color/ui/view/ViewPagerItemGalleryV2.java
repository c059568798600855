/*
 * Builds a page that holds one RecyclerView whose layout and data depend on galleryType. Types 0
 * and 1 give grids of new or popular levels, with the column count taken from resources. Type 2
 * gives a vertical list of collections. All data comes from AmazonApi's shared instance. reload
 * rebuilds the layout manager and adapter for the same type, refreshAdapter only tells the current
 * adapter that its data changed, and detaching from the window drops the adapter.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Category;

import java.util.ArrayList;

import app.ui.adapters.ColoringMixedAdapter;
import app.ui.adapters.JigsawCollectionAdapter;

/**
 * One gallery page. galleryType 0 is the new levels grid, 1 the popular grid, 2 the linear
 * collection list. Any other value leaves the list with no layout manager or adapter.
 */
public class ViewPagerItemGalleryV2 extends FrameLayout {

  private final Category category;
  /**
   * Kept so that reload can rebuild the same kind of list after construction.
   */
  private final int galleryType;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  public ViewPagerItemGalleryV2(Context context, Category category, int galleryType) {
    super(context);
    this.galleryType = galleryType;
    this.category = category;
    // The order matters: inflate before bind, and bind before setupByType, which needs
    // recyclerView.
    inflate(getContext(), R.layout.view_pager_gallery_item, this);
    ButterKnife.bind(this);
    setupByType(galleryType);
  }

  private void setupLinearList() {
    // false keeps the normal item order.
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), RecyclerView.VERTICAL, false));
    this.recyclerView.setAdapter(new JigsawCollectionAdapter(AmazonApi.getInstance().getCollections()));
  }

  private void setupNewLevelsGrid() {
    // The column count comes from an integer resource, so it can differ by device configuration.
    int columnCount = getResources().getInteger(R.integer.columnCount);
    // New levels are copied into a new list, while popular levels are handed to the adapter as
    // returned.
    ColoringMixedAdapter adapter = new ColoringMixedAdapter(new ArrayList<>(AmazonApi.getInstance().getNewLevels()));
    this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
    this.recyclerView.setAdapter(adapter);
  }

  private void setupPopularGrid() {
    this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.columnCount)));
    this.recyclerView.setAdapter(new ColoringMixedAdapter(AmazonApi.getInstance().getPopularLevels()));
  }

  private void setupByType(int type) {
    if (type == 0) {
      setupNewLevelsGrid();
    } else if (type == 1) {
      setupPopularGrid();
    } else if (type == 2) {
      setupLinearList();
    }
  }

  public void refreshAdapter() {
    // There is no adapter for an unknown type or after detaching from the window, and in that case
    // nothing happens.
    if (this.recyclerView.getAdapter() != null) {
      this.recyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  public void reload() {
    // A cleared binding nulls recyclerView, and reload then does nothing.
    if (this.recyclerView != null) {
      setupByType(this.galleryType);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Dropping the adapter detaches it from the list. A page that is attached again shows nothing
    // until reload installs a new adapter.
    this.recyclerView.setAdapter(null);
    super.onDetachedFromWindow();
  }
}
