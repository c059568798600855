/*
 * A tab that switches between two stacked icon and title pairs, one for the unselected state and
 * one for the selected state. The constructor inflates the layout and binds its child views. After
 * that, setContent loads both icons through Picasso and gives both titles the same text.
 * setSelectedState then changes which pair is visible, either at once or through a 200 ms
 * TutorialAnimation.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.squareup.picasso.Picasso;

import animation.TutorialAnimation;

public class TabView extends FrameLayout {
  @BindView(R.id.dotRoot)
  ViewGroup dotRoot;
  @BindView(R.id.image)
  ImageView image;
  @BindView(R.id.imageSelected)
  ImageView imageSelected;
  /**
   * Holds the current state, which setSelectedState compares against the requested one so that a
   * repeated request does not replay the animation.
   */
  private boolean selected;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.titleSelected)
  TextView titleSelected;

  public TabView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initViews();
  }

  private void initViews() {
    // Inflation must run before bind, because binding looks up ids inside the inflated children.
    inflate(getContext(), R.layout.view_tab, this);
    ButterKnife.bind(this);
    this.title.setTextColor(ContextCompat.getColor(getContext(), R.color.text_inactive));
    this.titleSelected.setTextColor(ContextCompat.getColor(getContext(), R.color.text_active));
  }

  private void animateSelection(boolean animated) {
    if (animated) {
      TutorialAnimation.animate(this.image).alpha((float) (this.selected ? 1 : 0), 1.0f, 1.0f, 1.0f, 1.0f, (float) (this.selected ? 0 : 1)).scale(this.selected ? 1.0f : 0.7f).duration(200).andAnimate(this.imageSelected).alpha((float) (this.selected ? 1 : 0)).scale(this.selected ? 1.0f : 0.7f).duration(200).andAnimate(this.title).alpha((float) (this.selected ? 0 : 1)).duration(200).andAnimate(this.titleSelected).alpha((float) (this.selected ? 1 : 0)).duration(200).start();
    } else if (this.selected) {
      this.image.setAlpha(0.0f);
      this.image.setScaleX(1.0f);
      this.image.setScaleY(1.0f);
      this.imageSelected.setAlpha(1.0f);
      this.imageSelected.setScaleX(1.0f);
      this.imageSelected.setScaleY(1.0f);
      this.title.setAlpha(0.0f);
      this.titleSelected.setAlpha(1.0f);
    } else {
      this.image.setAlpha(1.0f);
      this.image.setScaleX(0.7f);
      this.image.setScaleY(0.7f);
      this.imageSelected.setAlpha(0.0f);
      this.imageSelected.setScaleX(0.7f);
      this.imageSelected.setScaleY(0.7f);
      this.title.setAlpha(1.0f);
      this.titleSelected.setAlpha(0.0f);
    }
  }

  public void setSelectedState(boolean selected, boolean animated) {
    // If the state is unchanged the static values are only reapplied. For example, calling
    // setSelectedState(true, true) twice animates just once.
    if (this.selected == selected) {
      animated = false;
    }
    this.selected = selected;
    animateSelection(animated);
  }

  public void setContent(int titleId, int selectedImageId, int imageId) {
    // The image arguments are drawable resource ids that Picasso loads asynchronously. titleId is
    // a string resource applied to both titles, so the switch never changes the text.
    Picasso.get().load(imageId).into(this.image);
    Picasso.get().load(selectedImageId).into(this.imageSelected);
    this.title.setText(titleId);
    this.titleSelected.setText(titleId);
  }
}
