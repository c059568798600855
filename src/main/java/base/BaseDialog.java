package base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs. Each dialog sets its own content, binds its views and sets up its
 * window, so this adds nothing to {@link Dialog}.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
