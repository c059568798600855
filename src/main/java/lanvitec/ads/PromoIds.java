/*
 * Each constant mirrors one R.id entry, so promo code can find its views through this class;
 * renaming a layout id means updating the matching reference here.
 */
package lanvitec.ads;

import com.jalsario.jigsaw.puzzle.relax.R;

/**
 * Exposes the promo screens' view ids from R as plain int constants.
 */
public final class PromoIds {

    /**
     * All values are read from R when the class is first initialized and cannot change afterwards.
     */
    public final static int containerId = R.id.promo_view_id;
    public final static int playerViewId = R.id.promo_player_view;
    public final static int soundButtonId = R.id.promo_sound_button;
    public final static int closeButtonId = R.id.close_button;
    public final static int countdownTextId = R.id.promo_countdown_text;
    public final static int iconId = R.id.promo_icon_image;
    public final static int titleTextId = R.id.promo_title_text;
    public final static int installButtonId = R.id.promo_install_button;
    public final static int bannerImageId = R.id.promo_banner_image;
    public final static int backButtonId = R.id.promo_back_button;
    public final static int endCardId = R.id.promo_end_card;
}
