package events;

/**
 * Asks the billing screen to buy a product; the payload is the product type ("inapp" or "subs").
 */
public class PurchaseRequest {
    private final String payload;
    private final String sku;

    public PurchaseRequest(String payload, String sku) {
        this.payload = payload;
        this.sku = sku;
    }

    public String getPayload() {
        return payload;
    }

    public String getSku() {
        return sku;
    }
}
