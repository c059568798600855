/*
 * Exposes the promo screens' title and action strings as int constants.
 */
package lanvitec.ads;

import com.jalsario.jigsaw.puzzle.relax.R;

public final class PromoStringIds {

    public final static int promoTitleId = R.string.promo_title;
    public final static int promoActionId = R.string.promo_action;
}
