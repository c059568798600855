package com.jalsario.relax.color.api.body;

import json.JsonMarker;
import json.JsonField;

public class ProductResult {

    @JsonField("kind")
    @JsonMarker
    private String kind;

    @JsonField("purchaseTimeMillis")
    @JsonMarker
    private String purchaseTimeMillis;

    @JsonField("purchaseState")
    @JsonMarker
    private Integer purchaseState;

    @JsonField("consumptionState")
    @JsonMarker
    private Integer consumptionState;

    @JsonField("developerPayload")
    @JsonMarker
    private String developerPayload;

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
