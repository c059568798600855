/*
 * Shows a confirmation dialog over an 80% dimmed, transparent window that the back key cannot
 * close. ButterKnife.bind routes taps through ClearColoringDialog_ViewBinding: no only dismisses,
 * while exit notifies the listener first.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;

import base.BaseDialog;

public class ClearColoringDialog extends BaseDialog {

    private final ClearColoringExitListener listener;

    public ClearColoringDialog(Context context, ClearColoringExitListener listener) {
        super(context, R.style.AppTheme);
        // Must come before ButterKnife.bind, which looks up the exit and no views in this layout.
        setContentView(R.layout.dialog_clear_coloring);
        setCancelable(false);
        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.listener = listener;
    }

    @OnClick(R.id.no)
    void onNoClick() {
        dismiss();
    }

    @OnClick(R.id.exit)
    void onExitClick() {
        // With a null listener the exit tap does nothing, and the dialog stays showing.
        if (listener != null) {
            listener.onExitConfirmed();
            dismiss();
        }
    }

    public interface ClearColoringExitListener {
        void onExitConfirmed();
    }
}
