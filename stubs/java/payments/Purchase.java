// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

/**
 * Billing stand-in: a purchase held by the store account. The stand-in store holds none.
 */
public final class Purchase {
    public final String sku;
    public final PurchaseState state;
    public final String purchaseToken;

    public Purchase(String sku, PurchaseState state, String purchaseToken) {
        this.sku = sku;
        this.state = state;
        this.purchaseToken = purchaseToken;
    }

    public enum PurchaseState {
        PURCHASED,
        CANCELLED,
        REFUNDED
    }
}
