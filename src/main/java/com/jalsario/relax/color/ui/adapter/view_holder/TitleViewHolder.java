/*
 * Row that shows a single text heading, set by bind from the given string.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.title)
  public TextView title;

  public TitleViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void bind(String date) {
    title.setText(date);
  }
}
