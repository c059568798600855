/*
 * Shows a non-cancellable confirmation on a dimmed, transparent window before exiting. Exit calls
 * the listener's onExitConfirmed and then dismisses, and No only dismisses.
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

public class ExitDialog extends BaseDialog {

    private final ExitListener listener;

    public ExitDialog(Context context, ExitListener listener) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_exit);

        // Non-cancellable, so back presses and outside taps cannot close it; only the two buttons
        // can.
        setCancelable(false);

        ButterKnife.bind(this);
        // Same dimming as the other dialogs: 0.8 behind a transparent window background.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.listener = listener;
    }

    @OnClick(R.id.exit)
    void onExitClick() {
        if (this.listener != null) {
            this.listener.onExitConfirmed();
            dismiss();
        }
    }

    @OnClick(R.id.no)
    void onNoClick() {
        dismiss();
    }

    public interface ExitListener {
        void onExitConfirmed();
    }
}
