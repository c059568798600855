/*
 * Lists the daily levels whose dates have arrived, grouped under month headers with the newest
 * first, in a grid where headers and today's level fill a whole row. loadLevels builds one mixed
 * list of month keys and DailyLevel items and gives the same list to both the span lookup and
 * DailyAdapter. Pull-to-refresh asks the API to download its index again. UpdateDataEvent rebuilds
 * the list only while the refresh spinner is showing. The bus registration starts in onViewCreated
 * and ends in onDestroy.
 */
package com.jalsario.relax.color.ui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapters.DailyAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.DailyLevel;
import com.jalsario.relax.color.model.Level;

import events.UnlockDailyImageEvent;
import events.UpdateDataEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyFragment extends Fragment {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

  /**
   * Static so it can serve directly as the refresh listener. It only starts the download;
   * onUpdateDataEvent is what ends the refresh.
   */
  private static void refreshDataFromServer() {
    AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
  }
  /**
   * Reverses natural string order, so the TreeMap returns month keys newest first: for keys of the
   * form yyyy.MM, a later month sorts before an earlier one.
   */
  private static int compareDescending(String o1, String o2) {
    return o2.compareTo(o1);
  }
  /**
   * Puts higher day numbers first, so within a month day 15 comes before day 3.
   */
  private static int compareLevels(DailyLevel o1, DailyLevel o2) {
    return Integer.compare(o2.getDay(), o1.getDay());
  }
  private void refreshAdapter() {
    if (recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  private void loadLevels() {
    // Zero-padded yyyy.MM.dd strings of equal length compare as text in calendar order, which the
    // compareTo checks below depend on.
    String currentDate = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
    List<Pair<String, Level>> dailyLevels = AmazonApi.getInstance().getDailyLevels();

    Map<String, List<DailyLevel>> monthLevels = new TreeMap<>(DailyFragment::compareDescending);

    List<Object> items = new ArrayList<>();
    for (Pair<String, Level> levelPair : dailyLevels) {
      // Keeps only dates up to and including today, so later entries stay hidden.
      if (levelPair.first.compareTo(currentDate) <= 0) {
        DailyLevel dailyLevel = new DailyLevel();
        dailyLevel.setLevel(levelPair.second);
        dailyLevel.setDate(levelPair.first);
        // In a yyyy.MM.dd string, characters 8 and 9 are the two day digits; a date ending in .07
        // gives day 7.
        dailyLevel.setDay(Integer.parseInt(levelPair.first.substring(8, 10)));
        dailyLevel.setToday(levelPair.first.compareTo(currentDate) == 0);
        // Characters 0 to 6 are yyyy.MM, the month grouping key.
        String key = levelPair.first.substring(0, 7);
        List<DailyLevel> levels = monthLevels.get(key);
        if (levels == null) {
          levels = new ArrayList<>();
          monthLevels.put(key, levels);
        }
        levels.add(dailyLevel);
      }
    }

    Comparator<DailyLevel> dailyLevelsComparator = DailyFragment::compareLevels;
    for (String key : monthLevels.keySet()) {
      // Each month's header string goes right before its levels, so the list runs header, levels,
      // header, levels.
      items.add(key);
      List<DailyLevel> levels = monthLevels.get(key);
      Collections.sort(levels, dailyLevelsComparator);
      items.addAll(levels);
    }

    final int columnCount = getResources().getInteger(R.integer.columnCount);
    GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), columnCount);
    // Example with 2 columns: a header takes both spans, today's level also takes both, and every
    // other level takes one, so those sit two per row.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        Object item = items.get(position);
        if (item instanceof String) return columnCount;
        if (((DailyLevel) item).isToday()) return columnCount;

        return 1;
      }
    });
    recyclerView.setLayoutManager(layoutManager);
    // Each call replaces both the layout manager and the adapter. The span lookup reads the same
    // items list the adapter shows, so their positions always match.
    recyclerView.setAdapter(new DailyAdapter(items));
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(R.layout.fragment_daily, container, false);
    ButterKnife.bind(this, result);

    loadLevels();
    refreshLayout.setOnRefreshListener(DailyFragment::refreshDataFromServer);
    return result;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only redraws the existing items and does not rebuild the list, so a newly arrived day
    // appears only after loadLevels runs again.
    refreshAdapter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The check prevents a second registration when the view is created again for the same
    // fragment instance.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnlockDailyImageEvent(UnlockDailyImageEvent event) {
    if (recyclerView.getAdapter() != null) {
      // Position 1 is the first level under the newest month header. After the descending sorts,
      // that is the latest unlocked day, which is today's when today has a level.
      recyclerView.getAdapter().notifyItemChanged(1);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateDataEvent(UpdateDataEvent event) {
    // Updates that arrive without a pull-to-refresh in progress are ignored here, so the list
    // changes only after the user asked for it.
    if (refreshLayout.isRefreshing()) {
      loadLevels();
      refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
