/*
 * Shows one daily level in a RecyclerView row: a preview of the level and its day number. The
 * views are bound in the constructor and filled by bind.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.DailyLevel;
import com.jalsario.relax.color.ui.view.PreviewView;

public class DailyColoringViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.previewView)
    public PreviewView previewView;
    @BindView(R.id.day)
    public TextView day;

    public DailyColoringViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(DailyLevel level) {
        // The preview gets the level wrapped inside the daily entry, not the daily entry itself,
        // along with the adapter position.
        previewView.setLevel(level.getLevel(), getAdapterPosition());
        // Concatenating with an empty string turns the day into text; a day of 7 becomes "7".
        day.setText("" + level.getDay());
    }
}
