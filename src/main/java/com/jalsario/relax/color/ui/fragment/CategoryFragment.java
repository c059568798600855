/*
 * Shows one category's levels in a grid under its title, with a back button that pops the fragment
 * manager's back stack. onCreateView does the setup from the category passed to newInstance.
 * onResume asks the adapter to redraw every item, so progress made on other screens shows on
 * return.
 */
package com.jalsario.relax.color.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ColoringMixedAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Category;

public class CategoryFragment extends Fragment {

  private Category category;

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.title) TextView title;

  public static CategoryFragment newInstance(Category category) {
    // Each fragment keeps its own category. One that the system recreates has none and keeps
    // its layout as inflated, until the main screen goes back to its tab.
    CategoryFragment fragment = new CategoryFragment();
    fragment.category = category;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(R.layout.fragment_category, container, false);
    ButterKnife.bind(this, result);

    // Without a category, the grid gets no layout manager or adapter and the title keeps its
    // layout text.
    if (category == null) {
      return result;
    }

    // The column count comes from an integer resource, so it can differ by screen configuration.
    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), getResources().getInteger(R.integer.columnCount)));
    recyclerView.setAdapter(new ColoringMixedAdapter(category.getLevels()));

    title.setText(category.getTitle());

    return result;
  }

  @OnClick(R.id.backButton)
  void onBackClick() {
    // Pops the latest back stack entry, which returns to the previous screen if this fragment was
    // added with one.
    requireFragmentManager().popBackStack();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The adapter is null when no category was set, so this check keeps onResume from failing for
    // a recreated fragment.
    if (recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyDataSetChanged();
    }
  }
}
