/*
 * Asks for confirmation of a delete with yes, no and close buttons, reusing the dialog_confirm
 * layout, over an 80% dim the back key cannot dismiss. Yes reports onDeleteConfirmed and then
 * dismisses; no and close only dismiss.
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

public class DeleteImageDialog extends BaseDialog {

    private final DeleteImageListener listener;

    public DeleteImageDialog(Context context, DeleteImageListener listener) {
        super(context, R.style.AppTheme);
        // Unlike ConfirmDialog, no text is set on this layout's message view, so it keeps the text
        // defined in the layout.
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.listener = listener;
    }

    @OnClick({R.id.no, R.id.close})
    void onNoClick() {
        dismiss();
    }

    @OnClick(R.id.yes)
    void onYesClick() {
        // A null listener leaves the yes tap without effect.
        if (listener != null) {
            listener.onDeleteConfirmed();
            dismiss();
        }
    }

    public interface DeleteImageListener {
        void onDeleteConfirmed();
    }
}
