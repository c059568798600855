/*
 * Gson model of a subscription reply, mapped key by key through @SerializedName. Start time,
 * expiry time and price are held as Strings, so callers must parse them. Boxed fields such as
 * autoRenewing and paymentState stay null when the key is missing.
 */
package com.jalsario.relax.color.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResult {

    @SerializedName("kind")
    @Expose
    private String kind;

    @SerializedName("startTimeMillis")
    @Expose
    private String startTimeMillis;

    @SerializedName("expiryTimeMillis")
    @Expose
    private String expiryTimeMillis;

    @SerializedName("autoRenewing")
    @Expose
    private Boolean autoRenewing;

    @SerializedName("priceCurrencyCode")
    @Expose
    private String priceCurrencyCode;

    /**
     * Price in micros as text, so "1990000" stands for 1.99 in the currency of priceCurrencyCode.
     */
    @SerializedName("priceAmountMicros")
    @Expose
    private String priceAmountMicros;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("developerPayload")
    @Expose
    private String developerPayload;

    @SerializedName("paymentState")
    @Expose
    private Integer paymentState;

    @SerializedName("purchaseType")
    @Expose
    private Integer purchaseType;

    @SerializedName("acknowledgementState")
    @Expose
    private Integer acknowledgementState;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    // Non-JSON field
    private int errorCode;
}
