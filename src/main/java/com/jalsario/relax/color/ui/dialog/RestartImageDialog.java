/*
 * Confirmation dialog for restarting a level, shown over a dimmed background; confirming runs the
 * ConfirmCallback and then closes, while declining just closes.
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

public class RestartImageDialog extends BaseDialog {

    private final ConfirmCallback listener;

    public RestartImageDialog(Context context, ConfirmCallback listener) {
        super(context, R.style.AppTheme);

        setContentView(R.layout.dialog_restat_image);
        // Not cancelable, so back press and outside touches do nothing; only the two buttons close
        // it.
        setCancelable(false);
        ButterKnife.bind(this);
        // Dims the window behind to 80% while this window's own background stays transparent.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.listener = listener;
    }

    @OnClick(R.id.exit)
    void onExitClick() {
        // With a null listener the exit button does nothing, not even dismiss.
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    @OnClick(R.id.no)
    void onNoClick() {
        dismiss();
    }

    public interface ConfirmCallback {

        void onConfirm();
    }


}
