/*
 * Looks up the required rateUsRoot view as a ViewGroup, which throws if the layout lacks it.
 * unbind has no state to clear.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class RateUsDialogV2_ViewBinding implements Unbinder {

  public RateUsDialogV2_ViewBinding(RateUsDialogV2 target, View source) {
    Utils.findRequiredViewAsType(source, R.id.rateUsRoot, "field 'rateUsRoot'", ViewGroup.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
