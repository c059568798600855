package lanvitec.ads;

import com.jalsario.jigsaw.puzzle.relax.R;

/**
 * Exposes the promo screens' layouts from R as plain int constants.
 */
public final class PromoLayoutIds {

    public final static int interstitialLayoutId = R.layout.activity_interstitial_promo;
    public final static int rewardedLayoutId = R.layout.activity_rewarded_promo;
}
