package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.view.PreviewView;

import events.LevelClickEvent;

import zf.c_2;

/**
 * Clicks reach this holder only through levelClickArea, because the whole item is made
 * non-clickable.
 */
public class LockedLevelViewHolder extends RecyclerView.ViewHolder {
    private Level level;

    @BindView
    PreviewView previewView;
    @BindView
    View levelClickArea;

    public LockedLevelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setClickable(false);

        // The listener reads the level field at click time, so it posts whatever level was last
        // set.
        levelClickArea.setOnClickListener(this::onLevelClick);
    }

    private void onLevelClick(View view) {
        c_2.c().l(new LevelClickEvent(level));
    }

    public void setLevel(Level level) {
        this.level = level;
        // The preview always receives 0 as its second argument here.
        previewView.setLevel(level, 0);

    }
}
