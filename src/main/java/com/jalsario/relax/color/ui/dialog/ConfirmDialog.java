/*
 * Shows a caller-supplied message with yes, no and close buttons over an 80% dim, and the back key
 * cannot cancel it. No and close share one handler that only dismisses; yes notifies the listener
 * and then dismisses.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;

import base.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.message)
    TextView messageTextView;

    private final ConfirmDialogListener listener;

    public ConfirmDialog(Context context, String message, ConfirmDialogListener listener) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.listener = listener;

        // Runs after ButterKnife.bind, which assigns messageTextView through
        // ConfirmDialog_ViewBinding; before that call the field is still null.
        messageTextView.setText(message);
    }

    @OnClick({R.id.no, R.id.close})
    void onNoClick() {
        dismiss();
    }

    @OnClick(R.id.yes)
    void onYesClick() {
        // With a null listener the yes tap does nothing, and the dialog stays open.
        if (listener != null) {
            listener.onConfirmed();
            dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirmed();
    }
}
