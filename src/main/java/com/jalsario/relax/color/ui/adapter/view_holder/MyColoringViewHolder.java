/*
 * Shows one of the user's colorings with a delete button. Tapping delete opens a confirmation
 * dialog. On confirmation, the level currently shown in the preview has its saved progress
 * removed, and a deletion event is posted for other listeners. The delete button is hidden for
 * levels the progress store reports as finished.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.dialog.ClearColoringDialog;
import com.jalsario.relax.color.ui.view.PreviewView;

import app.progress.LevelProgressStore;

import events.LevelDeletedEvent;

import org.greenrobot.eventbus.EventBus;

public class MyColoringViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.previewView)
    public PreviewView previewView;
    @BindView(R.id.deleteImage)
    public ImageView delete;

    public MyColoringViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The listener is set once in the constructor, but the level is read from the preview only
        // at confirmation time, so it follows the row's current item after recycling.
        delete.setOnClickListener(v -> showClearDialog(itemView, v));
    }

    /**
     * Runs as the dialog's confirm callback, not directly on the tap.
     */
    private void deleteColoring() {
        Level level = previewView.getLevel();
        // When the preview has no level, nothing is deleted and no event is posted.
        if (level != null) {
            // Saved data is removed before the event is posted, so listeners reacting to it
            // already see the level cleared.
            LevelProgressStore.getInstance().deleteLevelData(level);
            EventBus.getDefault().post(new LevelDeletedEvent(level));
        }
    }

    private void showClearDialog(View itemView, View currentView) {
        // The dialog uses the row's context; the clicked view argument is not used.
        new ClearColoringDialog(itemView.getContext(), this::deleteColoring).show();
    }

    public void bind(Level level) {
        previewView.setLevel(level, getAdapterPosition());
        // Finished levels get GONE, so they cannot be cleared from this row; any other level shows
        // the button.
        delete.setVisibility(LevelProgressStore.getInstance().isLevelFinished(level) ? View.GONE : View.VISIBLE);
    }
}
