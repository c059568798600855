/*
 * Shows a locked level's preview and reacts to taps on a dedicated click area by posting an event
 * that asks for the unlock dialog. setLevel must run before a tap, because the click handler sends
 * whichever level was stored last.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.view.PreviewView;

import events.ShowUnlockCollectionDialogEvent;

import org.greenrobot.eventbus.EventBus;

public class LockedLevelViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by setLevel and read by the click handler; it is null until setLevel has run.
     */
    private Level level;

    @BindView(R.id.previewView)
    PreviewView previewView;
    @BindView(R.id.levelClickArea)
    View levelClickArea;

    public LockedLevelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The row itself is made non-clickable so taps are handled only by levelClickArea.
        itemView.setClickable(false);

        // The listener is attached once in the constructor and reads the current level field at
        // click time, so it stays correct after the row is recycled.
        levelClickArea.setOnClickListener(this::onLevelClick);
    }

    private void onLevelClick(View view) {
        // The event carries the stored level; if setLevel was never called, it carries null.
        EventBus.getDefault().post(new ShowUnlockCollectionDialogEvent(level));
    }

    public void setLevel(Level level) {
        this.level = level;
        // Position 0 is passed instead of the adapter position.
        previewView.setLevel(level, 0);

    }
}
