/*
 * Wires Hint3Dialog's views: the constructor fills the image field and routes taps on the root to
 * onCloseClick, and unbind undoes both.
 */
package hints;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class Hint3Dialog_ViewBinding implements Unbinder {
  private Hint3Dialog target;

  private View rootView;

  public Hint3Dialog_ViewBinding(Hint3Dialog target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.hint3Image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hint3Root, "method 'onCloseClick'");
    rootView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing the references lets the dialog and its views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.image = null;
    target = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
