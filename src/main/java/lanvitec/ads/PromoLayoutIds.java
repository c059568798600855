package lanvitec.ads;

import com.jalsario.jigsaw.puzzle.relax.R;

/**
 * Exposes the promo screens' layouts and view ids from R as plain int constants.
 */
public final class PromoLayoutIds {

    public final static int promoViewId = R.id.promo_view_id;
    public final static int promoIconId = R.id.promo_icon_image;
    public final static int promoCloseId = R.id.close_button;
    public final static int interstitialLayoutId = R.layout.activity_interstitial_promo;
    public final static int rewardedLayoutId = R.layout.activity_rewarded_promo;
}
