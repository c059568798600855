/*
 * Looks up the submit and back buttons and attaches debounced click listeners to them, then looks
 * up ten TextViews with ids feedbackCheck1 to feedbackCheck10. The dialog passed in is never
 * stored. unbind detaches and forgets only the two buttons.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogFeedback_ViewBinding implements Unbinder {
  private View submitView;

  private View backView;

  public DialogFeedback_ViewBinding(DialogFeedback target, View source) {
    View view;

    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          // The target dialog is a stub without click handlers.
          throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // throw null raises a NullPointerException for a back tap as well.
      @Override
      public void doClick(View view) {
          throw null;
      }
    });
    // Each lookup throws IllegalStateException if its id is missing or is not a TextView, and the
    // description 'answers' appears only in that error text. arrayFilteringNull returns the array
    // with any null entries removed.
    Utils.arrayFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.feedbackCheck1, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck2, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck3, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck4, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck5, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck6, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck7, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck8, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck9, "field 'answers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.feedbackCheck10, "field 'answers'", TextView.class)});
    // The target dialog is a stub without the bound field, so binding cannot complete.
    throw null;
  }

  @Override
  public void unbind() {
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
