/*
 * Shows policy text whose links can be tapped, over an 80% dim that the back key cannot dismiss;
 * accept is its one button. Accepting notifies the listener and then dismisses.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;

import base.BaseDialog;

public class DialogPrivacyPolicy extends BaseDialog {

    private final PrivacyPolicyListener listener;

    @BindView(R.id.privacyText)
    TextView text;

    public DialogPrivacyPolicy(Context context, PrivacyPolicyListener listener) {
        super(context, R.style.AppTheme);
        this.listener = listener;
        setCancelable(false);
        setContentView(R.layout.dialog_privacy_policy);
        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // LinkMovementMethod lets taps on link spans in the text open them, and it allows the text
        // to scroll.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.acceptBtn)
    void onAcceptClick() {
        // There is no null check here, so the listener passed to the constructor must be non-null.
        listener.onPolicyAccepted();
        dismiss();
    }

    public interface PrivacyPolicyListener {
        void onPolicyAccepted();
    }
}
