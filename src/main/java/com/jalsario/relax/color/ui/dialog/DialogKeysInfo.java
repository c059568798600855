/*
 * Shows an information dialog over an 80% dim with one OK button that dismisses it;
 * setCancelable(true) lets the back key close it too.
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

public class DialogKeysInfo extends BaseDialog {
    public DialogKeysInfo(Context context) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_keys_info);
        setCancelable(true);
        // Binding after setContentView lets the OK handler find infoOkBtn in the layout.
        ButterKnife.bind(this);

        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @OnClick(R.id.infoOkBtn)
    void onOkClick() {
        dismiss();
    }
}
