/*
 * Builds one square icon per background at runtime inside the bound container and marks the
 * current one as activated. Tapping an icon stores that background as current, tells the listener
 * and closes the dialog, while the close button only dismisses it.
 */
package hints;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;

import app.Backgrounds;
import base.BaseDialog;

/**
 * Game hint 4: lists the game backgrounds by their icons. The chosen one is stored as the current
 * background and handed to the listener.
 */
public class Hint4Dialog extends BaseDialog {

    @BindView(R.id.hint4Backgrounds)
    ViewGroup backgroundsRoot;

    private final OnBackgroundSelectedListener listener;

    public Hint4Dialog(Context context, OnBackgroundSelectedListener listener) {
        super(context, R.style.AppTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_hint4);
        setCancelable(true);
        // Binding must follow setContentView, since the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);

        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in density-independent pixels, converted to pixels and truncated; for
        // example, density 2.75 gives 154 by 154 icons with 11 px margins.
        int size = (int) (56 * density);
        int margin = (int) (4 * density);
        Backgrounds.Background current = Backgrounds.getInstance().getCurrent();
        for (Backgrounds.Background background : Backgrounds.getInstance().getAll()) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(background.getIconRes());
            icon.setBackgroundColor(background.getColor());
            // The activated state marks the background that was current when the dialog was built;
            // it is not refreshed while the dialog is open.
            icon.setActivated(background.equals(current));
            icon.setOnClickListener(v -> onBackgroundClick(background));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            backgroundsRoot.addView(icon, params);
        }
    }

    private void onBackgroundClick(Backgrounds.Background background) {
        // The choice is stored before the listener runs, so a listener that reads getCurrent
        // already sees the new choice.
        Backgrounds.getInstance().setCurrent(background);
        listener.onBackgroundSelected(background);
        dismiss();
    }

    @OnClick(R.id.hint4CloseBtn)
    void onCloseClick() {
        dismiss();
    }

    public interface OnBackgroundSelectedListener {
        void onBackgroundSelected(Backgrounds.Background background);
    }
}
