/*
 * Row showing one puzzle size choice. The label is the piece count, and the row's background marks
 * whether it is the selected position passed in by the adapter.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.PuzzleSize;

public class PuzzleSizeViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.sizeText)
  TextView sizeText;

  public PuzzleSizeViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void bind(PuzzleSize puzzleSize, int selectedPosition) {
    // The piece count is the size squared, so a size of 5 shows 25.
    sizeText.setText(String.valueOf(puzzleSize.getSize() * puzzleSize.getSize()));

    // getAdapterPosition is the holder's current position, so the highlight follows the row even
    // after items move.
    if (getAdapterPosition() == selectedPosition) {
      sizeText.setBackgroundResource(R.drawable.puzzle_color_section_selected);
    } else {
      sizeText.setBackgroundResource(R.drawable.puzzle_color_section_unselected);
    }
  }
}
