package lanvitec.ads;

/**
 * Exposes view ids from R as plain int constants.
 */
public final class PromoLayoutIds {

    public final static int promoViewId = R.id.promo_view_id;
    public final static int promoIconId = R.id.promo_icon_image;
    public final static int promoCloseId = R.id.close_button;
}
