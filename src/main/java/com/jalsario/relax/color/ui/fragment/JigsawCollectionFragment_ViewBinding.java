/*
 * Connects JigsawCollectionFragment to its inflated layout: ButterKnife.bind in the fragment's
 * onCreateView constructs this class, which looks up six views by id, stores them in the
 * fragment's fields, and routes the back and unlock buttons to onBackClick and onUnblockClick.
 * unbind undoes this by nulling those fields and removing both click listeners.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigsawCollectionFragment_ViewBinding implements Unbinder {
  private JigsawCollectionFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners; the fragment has
   * no field for them.
   */
  private View backButtonView;

  private View unblockButtonView;

  public JigsawCollectionFragment_ViewBinding(final JigsawCollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the given field when the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.categoryImage, "field 'categoryImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.keysText = Utils.findRequiredViewAsType(source, R.id.keysText, "field 'keysText'", TextView.class);
    target.unlockKeysText = Utils.findRequiredViewAsType(source, R.id.unlockKeysText, "field 'unlockKeysText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.unblockRoot = Utils.findRequiredViewAsType(source, R.id.unblockRoot, "field 'unblockRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    backButtonView = view;
    // DebouncingOnClickListener debounces the click, so taps that arrive together reach
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unblockBtn, "method 'onUnblockClick'");
    unblockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnblockClick();
      }
    });
  }

  @Override
  public void unbind() {
    JigsawCollectionFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImage = null;
    target.recyclerView = null;
    target.keysText = null;
    target.unlockKeysText = null;
    target.title = null;
    target.unblockRoot = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    unblockButtonView.setOnClickListener(null);
    unblockButtonView = null;
  }
}
