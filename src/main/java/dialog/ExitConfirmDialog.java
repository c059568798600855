package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import com.jalsario.jigsaw.puzzle.relax.R;

import base.BaseDialog;

/**
 * Asks whether to leave the rewarded promo video early. Not cancelable, so exit or resume is the
 * only way out; the caller dismisses it from its listener.
 */
public class ExitConfirmDialog extends BaseDialog {

    public ExitConfirmDialog(Context context, ExitConfirmListener listener) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_exit_confirm);
        setCancelable(false);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        findViewById(R.id.exit).setOnClickListener(v -> listener.onExit());
        findViewById(R.id.resume).setOnClickListener(v -> listener.onResume());
    }

    public interface ExitConfirmListener {
        void onExit();

        void onResume();
    }
}
