/*
 * Presents three subscription plans, week, month and year, with prices read from AppPrefs, and
 * lets the user pick one before subscribing. selectedIndex and the order of the bound lists share
 * the same 0, 1, 2 indexing. A container click sets the index, selectSubscription shows only the
 * matching marker, and the subscribe click maps the index to a product id. That id is posted as a
 * PurchaseRequest on the default EventBus; the dialog starts no purchase itself.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.AppPrefs;

import com.jalsario.jigsaw.puzzle.relax.R;

import base.BaseDialog;

import events.PurchaseRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PremiumDialog extends BaseDialog {

    @BindView(R.id.priceWeek)
    TextView priceWeek;
    @BindView(R.id.priceMonth)
    TextView priceMonth;
    @BindView(R.id.priceYear)
    TextView priceYear;

    @BindView(R.id.privacyBtn)
    TextView privacyBtn;
    @BindView(R.id.policyBtn)
    TextView policyBtn;

    /**
     * The list order week, month, year has to match the indexes 0, 1 and 2 that the click handlers
     * and onSubscribeButtonClock use.
     */
    @BindViews({R.id.weekSelected, R.id.monthSelected, R.id.yearSelected})
    List<View> subscriptionSelected;
    @BindViews({R.id.weekContainer, R.id.monthContainer, R.id.yearContainer})
    List<View> subscriptionTypes;
    /**
     * Holds 0, 1 or 2; the constructor preselects the month plan, index 1.
     */
    private int selectedIndex;

    public PremiumDialog(Context context) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_premium);
        setCancelable(true);
        ButterKnife.bind(this);

        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Each price is read by the same product id that onSubscribeButtonClock posts for that
        // plan.
        priceWeek.setText(AppPrefs.getSkuPrice("premiumweekly2"));
        priceMonth.setText(AppPrefs.getSkuPrice("premiummonthly"));
        priceYear.setText(AppPrefs.getSkuPrice("premiumyearly"));

        selectSubscription(1);

        // LinkMovementMethod makes links inside these texts respond to taps.
        privacyBtn.setMovementMethod(LinkMovementMethod.getInstance());
        policyBtn.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hidden markers use INVISIBLE rather than GONE, so they keep their layout space. For example,
     * index 2 shows yearSelected and hides weekSelected and monthSelected.
     */
    private void selectSubscription(int index) {
        selectedIndex = index;
        for (int i = 0; i < subscriptionSelected.size(); i++) {
            subscriptionSelected.get(i).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.backButton)
    void onBackButtonClock() {
        dismiss();
    }

    @OnClick(R.id.weekContainer)
    void onWeekContainerClock() {
        selectSubscription(0);
    }

    @OnClick(R.id.monthContainer)
    void onMonthContainerClock() {
        selectSubscription(1);
    }

    @OnClick(R.id.yearContainer)
    void onYearContainerClock() {
        selectSubscription(2);
    }

    @OnClick(R.id.subscribeButton)
    void onSubscribeButtonClock() {
        // An index outside 0 to 2 posts nothing; the constructor and click handlers only ever set
        // 0, 1 or 2.
        switch (selectedIndex) {
            case 0:
                EventBus.getDefault().post(new PurchaseRequest("subs", "premiumweekly2"));
                break;
            case 1:
                EventBus.getDefault().post(new PurchaseRequest("subs", "premiummonthly"));
                break;
            case 2:
                EventBus.getDefault().post(new PurchaseRequest("subs", "premiumyearly"));
                break;
        }
    }
}
