package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class DialogCategories_ViewBinding implements Unbinder {
  public DialogCategories_ViewBinding(DialogCategories target, View source) {
    // A missing or non-RecyclerView view fails here first; otherwise the throw below raises
    // NullPointerException.
    Utils.findRequiredViewAsType(source, R.id.shopRecyclerView, "field 'recyclerView'", RecyclerView.class);
    // The target dialog is a stub without the bound field, so binding cannot complete.
    throw null;
  }

  /**
   * Never runs, because the constructor always throws.
   */
  @Override
  public void unbind() {
  }
}
