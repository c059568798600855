/*
 * Shows the user's levels in a grid or, when there are none, an empty-state container with a
 * fading-in Lottie animation and a plus button. The choice is made once in the constructor from
 * the list it receives, and nothing here switches it later. The plus button does not open anything
 * directly: it posts an OpenTabEvent on the default EventBus for whoever listens.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.Level;

import events.OpenTabEvent;

import java.util.List;

import app.ui.adapters.MyColoringAdapter;

import animation.TutorialAnimation;

import org.greenrobot.eventbus.EventBus;

public class ViewPagerItemMyColorings extends FrameLayout {
  @BindView(R.id.lottie_animation)
  LottieAnimationView lottieAnimationView;
  @BindView(R.id.noColoringsContainer)
  View noColoringsContainer;
  @BindView(R.id.plusButton)
  View plusButton;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  public ViewPagerItemMyColorings(Context context, List<Level> levels) {
    super(context);
    inflate(context, R.layout.fragment_my_coloring_item, this);
    ButterKnife.bind(this);
    // Null and empty lists are treated alike. In this branch the list gets no layout manager or
    // adapter.
    if (levels == null || levels.isEmpty()) {
      this.noColoringsContainer.setVisibility(View.VISIBLE);
      this.recyclerView.setVisibility(View.GONE);
      showEmptyAnimation();
      return;
    }
    this.noColoringsContainer.setVisibility(View.GONE);
    this.recyclerView.setVisibility(View.VISIBLE);
    // The span count is read through the App instance's resources rather than this view's own
    // context.
    int spanCount = App.getInstance().getResources().getInteger(R.integer.columnCount);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
    // Every item takes a single cell. For example, with a column count of 3, each row holds three
    // levels.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int i) {
        return 1;
      }
    });
    this.recyclerView.setLayoutManager(gridLayoutManager);
    this.recyclerView.setAdapter(new MyColoringAdapter(levels));
  }

  private void showEmptyAnimation() {
    this.lottieAnimationView.setAnimation(R.raw.my_coloring_empty_animation);
    // Alpha is zeroed first so the animation never appears at full opacity before the 1000 ms fade
    // from 0 to 1 begins.
    this.lottieAnimationView.setAlpha(0.0f);
    TutorialAnimation.animate(this.lottieAnimationView).alpha(0.0f, 1.0f).duration(1000).start();
  }

  /**
   * Wired to plusButton by the view binding. Posts OpenTabEvent(0) to the default EventBus.
   */
  @OnClick(R.id.plusButton)
  void onPlusClick() {
    EventBus.getDefault().post(new OpenTabEvent(0));
  }
}
