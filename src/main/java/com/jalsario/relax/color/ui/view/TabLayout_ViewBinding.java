/*
 * Connects a TabLayout to four tab views looked up by id in the given root view. Each tab gets a
 * debounced click listener that casts the clicked view to TabView and passes it to
 * target.onTabClicked. The same four views are also collected into target.tabs. unbind undoes both
 * steps once, and a second call throws.
 */
package com.jalsario.relax.color.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class TabLayout_ViewBinding implements Unbinder {
  private TabLayout target;
  /**
   * One field per tab id, kept only so unbind can later remove that tab's listener.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;

  public TabLayout_ViewBinding(final TabLayout target, View view) {
    this.target = target;
    // findRequiredView throws when the id is absent from view, and its message names onTabClicked
    // as the member that needed it.
    View tab1 = Utils.findRequiredView(view, R.id.tab1, "method 'onTabClicked'");
    this.tab1View = tab1;
    // The debounced listener suppresses a click that follows another one too quickly.
    tab1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam throws if the clicked view is not a TabView, so every bound tab id must point
        // at a TabView in the layout.
        target.onTabClicked(Utils.castParam(view, "doClick", 0, "onTabClicked", 0, TabView.class));
      }
    });
    View tab2 = Utils.findRequiredView(view, R.id.tab2, "method 'onTabClicked'");
    this.tab2View = tab2;
    tab2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(Utils.castParam(view, "doClick", 0, "onTabClicked", 0, TabView.class));
      }
    });
    View tab3 = Utils.findRequiredView(view, R.id.tab3, "method 'onTabClicked'");
    this.tab3View = tab3;
    tab3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(Utils.castParam(view, "doClick", 0, "onTabClicked", 0, TabView.class));
      }
    });
    View tab4 = Utils.findRequiredView(view, R.id.tab4, "method 'onTabClicked'");
    this.tab4View = tab4;
    tab4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(Utils.castParam(view, "doClick", 0, "onTabClicked", 0, TabView.class));
      }
    });
    // The array order fixes the list order: tab1 to tab4 become indices 0 to 3. listFilteringNull
    // drops null entries, but each required lookup has already thrown on a missing id.
    target.tabs = Utils.listFilteringNull(new TabView[]{Utils.findRequiredViewAsType(view, R.id.tab1, "field 'tabs'", TabView.class), Utils.findRequiredViewAsType(view, R.id.tab2, "field 'tabs'", TabView.class), Utils.findRequiredViewAsType(view, R.id.tab3, "field 'tabs'", TabView.class), Utils.findRequiredViewAsType(view, R.id.tab4, "field 'tabs'", TabView.class)});
  }

  @Override
  public void unbind() {
    TabLayout target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;

    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
  }
}
