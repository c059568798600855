/*
 * Carries a package name, a product id and a token, with no accessors.
 */
package com.jalsario.relax.color.api.body;

public class PurchaseBody {
    private String packageName;
    private String productId;
    private String token;
}
