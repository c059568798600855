/*
 * Shows one coloring level in a RecyclerView row through a single preview view. The view is bound
 * in the constructor and refreshed by bind.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.view.PreviewView;

public class ColoringViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.previewView)
    public PreviewView previewView;

    public ColoringViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Level level) {
        // Passes the holder's current adapter position along with the level.
        previewView.setLevel(level, getAdapterPosition());
    }
}
