/*
 * Shows the category grid with a keys counter and keeps that counter current through the event
 * bus. onCreateView inflates and binds the layout. onViewCreated then fills a two-column grid from
 * the API singleton's categories and writes the stored keys count. KeysChangedEvent rewrites the
 * count, and a tap on the keys area posts ShowKeysInfoDialogEvent. The bus registration lasts from
 * onAttach to onDestroy.
 */
package com.jalsario.relax.color.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.JigsawCategoryAdapter;

import app.AppPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;

import events.KeysChangedEvent;
import events.ShowKeysInfoDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoriesFragment extends Fragment {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.keysText) TextView keysText;

  private void setupRecycler() {
    JigsawCategoryAdapter adapter = new JigsawCategoryAdapter(AmazonApi.getInstance().getCategories());
    // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
    // change.
    recyclerView.setHasFixedSize(true);
    // Two columns, vertical scrolling, not reversed.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));

    recyclerView.setAdapter(adapter);
  }
  private void updateKeysCount() {
    // The count is shown as a plain decimal; for example, 3 stored keys shows "3".
    keysText.setText(String.valueOf(AppPrefs.getKeysCount()));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecycler();
    updateKeysCount();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The check avoids EventBus's error for registering the same subscriber twice when the
    // fragment is attached again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(R.layout.fragment_categories, container, false);
    ButterKnife.bind(this, result);
    return result;
  }

  /**
   * No thread mode is given, so this runs on whichever thread posts the event.
   */
  @Subscribe
  public void onKeysCountChangedEvent(KeysChangedEvent event) {
    updateKeysCount();
  }

  @OnClick(R.id.keysRoot)
  void onKeysClick() {
    // MainActivity opens the keys info dialog for this event.
    EventBus.getDefault().post(new ShowKeysInfoDialogEvent());
  }

  @Override
  public void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }
}
