package com.jalsario.relax.color.api.body;

import json.JsonMarker;
import json.JsonField;

public class SubscriptionResult {

    @JsonField("kind")
    @JsonMarker
    private String kind;

    @JsonField("startTimeMillis")
    @JsonMarker
    private String startTimeMillis;

    @JsonField("expiryTimeMillis")
    @JsonMarker
    private String expiryTimeMillis;

    @JsonField("autoRenewing")
    @JsonMarker
    private Boolean autoRenewing;

    @JsonField("priceCurrencyCode")
    @JsonMarker
    private String priceCurrencyCode;

    @JsonField("priceAmountMicros")
    @JsonMarker
    private String priceAmountMicros;

    @JsonField("countryCode")
    @JsonMarker
    private String countryCode;

    @JsonField("developerPayload")
    @JsonMarker
    private String developerPayload;

    @JsonField("paymentState")
    @JsonMarker
    private Integer paymentState;

    @JsonField("purchaseType")
    @JsonMarker
    private Integer purchaseType;

    @JsonField("acknowledgementState")
    @JsonMarker
    private Integer acknowledgementState;

    @JsonField("orderId")
    @JsonMarker
    private String orderId;

    // Non-JSON field
    private int errorCode;
}
