/*
 * Declares a RecyclerView holder type whose only constructor is protected and takes no arguments.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryNameHolder extends RecyclerView.ViewHolder {
    protected CategoryNameHolder() {
        super(null);
    }
}
