/*
 * Connects DialogStartLevel's views to its fields by id and sends Play and Back clicks to
 * onPlayClick and onBackClick through DebouncingOnClickListener, which ignores repeated clicks
 * that arrive together. Each lookup is a required one, so a missing id in the layout fails during
 * binding and names the affected field in the message. unbind clears the bound fields and detaches
 * both click listeners.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.game.SelectSizeView;

public class DialogStartLevel_ViewBinding implements Unbinder {

    private DialogStartLevel target;
    /**
     * Clicked views are kept so unbind can detach their listeners.
     */
    private View playBtnView;
    private View backBtnView;

    /**
     * source is the view tree that is searched; the results are written straight into the dialog's
     * package-visible fields.
     */
    public DialogStartLevel_ViewBinding(final DialogStartLevel target, View source) {
        this.target = target;

        View view;
        target.selectSizeView = Utils.findRequiredViewAsType(source, R.id.selectSizeView, "field 'selectSizeView'", SelectSizeView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'viewPager'", ViewPager2.class);
        target.keysText = Utils.findRequiredViewAsType(source, R.id.keysText, "field 'keysText'", TextView.class);
        // playBtn is both a field and a click target, so the view is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onPlayClick'");
        target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", TextView.class);
        playBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayClick();
            }
        });
        // backBtn is declared as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onBackClick'");
        target.backBtn = view;
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.rewardText = Utils.findRequiredViewAsType(source, R.id.rewardText, "field 'rewardText'", TextView.class);
        target.progressLabel = Utils.findRequiredViewAsType(source, R.id.progressLabel, "field 'progressLabel'", TextView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
        target.loadingProgressBarContainer = Utils.findRequiredView(source, R.id.loadingProgressBarContainer, "field 'loadingProgressBarContainer'");
        target.rewardHint = Utils.findRequiredView(source, R.id.rewardHint, "field 'rewardHint'");
        target.rewardInfo = Utils.findRequiredView(source, R.id.rewardInfo, "field 'rewardInfo'");
    }

    @Override
    public void unbind() {
        // Fails fast if there is no target to clear.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.selectSizeView = null;
        target.viewPager = null;
        target.keysText = null;
        target.playBtn = null;
        target.backBtn = null;
        target.rewardText = null;
        target.progressLabel = null;
        target.loadingProgressBar = null;
        target.loadingProgressBarContainer = null;
        target.rewardHint = null;
        target.rewardInfo = null;
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }

}
