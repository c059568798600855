package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.dialog.ClearColoringDialog;
import com.jalsario.relax.color.ui.view.PreviewView;

import app.progress.LevelProgressStore;

import events.LevelDeletedEvent;

import zf.c_2;

/**
 * Preview of a level the user has worked on, with a delete button that is hidden once the level is
 * finished.
 */
public class MyColoringViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public PreviewView previewView;
    @BindView
    public ImageView delete;

    public MyColoringViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Delete first asks for confirmation. Data is removed only from the dialog's callback.
        delete.setOnClickListener(v -> showClearDialog(itemView, v));
    }

    private void deleteColoring() {
        // The level is read from the preview when the user confirms, so a recycled holder deletes
        // whatever it shows at that moment. With no level set, nothing happens.
        Level level = previewView.getLevel();
        if (level != null) {
            LevelProgressStore.getInstance().deleteLevelData(level);
            c_2.c().l(new LevelDeletedEvent(level));
        }
    }

    private void showClearDialog(View itemView, View currentView) {
        new ClearColoringDialog(itemView.getContext(), this::deleteColoring).show();
    }

    public void bind(Level level) {
        previewView.setLevel(level, l());
        // Finished levels cannot be cleared from this row, because the button is hidden.
        delete.setVisibility(LevelProgressStore.getInstance().isLevelFinished(level) ? View.GONE : View.VISIBLE);
    }
}
