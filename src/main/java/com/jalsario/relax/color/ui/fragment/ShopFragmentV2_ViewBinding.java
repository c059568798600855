/*
 * Binds ShopFragmentV2's list and counter views by id when ButterKnife.bind runs in the fragment's
 * onCreateView, wiring no click handlers. unbind nulls the five fields and throws on a second
 * call, because target is already null by then.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class ShopFragmentV2_ViewBinding implements Unbinder {
    private ShopFragmentV2 target;

    public ShopFragmentV2_ViewBinding(ShopFragmentV2 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopRecyclerView, "field 'recyclerView'", RecyclerView.class);
        // useBucket and useHint are bound as plain Views, so only their presence is checked, not
        // their type.
        target.useBucket = Utils.findRequiredView(source, R.id.useBucket, "field 'useBucket'");
        target.bucketsCount = Utils.findRequiredViewAsType(source, R.id.bucketsCount, "field 'bucketsCount'", TextView.class);
        target.useHint = Utils.findRequiredView(source, R.id.useHint, "field 'useHint'");
        target.hintsCount = Utils.findRequiredViewAsType(source, R.id.hintsCount, "field 'hintsCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.useBucket = null;
        target.bucketsCount = null;
        target.useHint = null;
        target.hintsCount = null;
    }
}
