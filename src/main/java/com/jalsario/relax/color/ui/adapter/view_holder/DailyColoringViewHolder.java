package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.relax.color.model.DailyLevel;
import com.jalsario.relax.color.ui.view.PreviewView;

/**
 * Shows the preview of a daily level together with its day.
 */
public class DailyColoringViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public PreviewView previewView;
    @BindView
    public TextView day;

    public DailyColoringViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(DailyLevel level) {
        previewView.setLevel(level.getLevel(), l());
        // Concatenating with an empty string converts the day to text for the TextView.
        day.setText("" + level.getDay());
    }
}
