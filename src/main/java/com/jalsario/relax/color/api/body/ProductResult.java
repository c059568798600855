/*
 * Gson model of a purchase-state reply. Each annotated field reads the JSON key named in its
 * @SerializedName, and boxed fields stay null when the key is absent. purchaseTimeMillis arrives
 * as a String rather than a number, so it must be parsed before any time arithmetic.
 */
package com.jalsario.relax.color.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductResult {

    @SerializedName("kind")
    @Expose
    private String kind;

    @SerializedName("purchaseTimeMillis")
    @Expose
    private String purchaseTimeMillis;

    @SerializedName("purchaseState")
    @Expose
    private Integer purchaseState;

    @SerializedName("consumptionState")
    @Expose
    private Integer consumptionState;

    @SerializedName("developerPayload")
    @Expose
    private String developerPayload;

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
