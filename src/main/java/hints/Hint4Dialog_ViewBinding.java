/*
 * Connects Hint4Dialog to its layout: the constructor sets backgroundsRoot and sends taps on the
 * close button to onCloseClick, and unbind clears both again.
 */
package hints;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class Hint4Dialog_ViewBinding implements Unbinder {
  private Hint4Dialog target;

  private View closeView;

  public Hint4Dialog_ViewBinding(Hint4Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type, naming the
    // field in the message.
    target.backgroundsRoot = Utils.findRequiredViewAsType(source, R.id.hint4Backgrounds, "field 'backgroundsRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.hint4CloseBtn, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backgroundsRoot = null;
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
