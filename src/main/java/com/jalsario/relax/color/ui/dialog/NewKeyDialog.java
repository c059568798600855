/*
 * Shows a dimmed, cancelable dialog that tells the user how many keys they received, with an OK
 * button that dismisses it.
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

public class NewKeyDialog extends BaseDialog {

    @BindView(R.id.keysCount)
    TextView keysCount;

    public NewKeyDialog(Context context) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_new_key);
        setCancelable(true);
        // Must follow setContentView, so the required keysCount and ok views exist when the
        // binding looks them up.
        ButterKnife.bind(this);

        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The count passed to the you_get_keys string resource is fixed at 1.
        keysCount.setText(context.getString(R.string.you_get_keys, 1));
    }

    @OnClick(R.id.ok)
    void onOkClick() {
        dismiss();
    }
}
