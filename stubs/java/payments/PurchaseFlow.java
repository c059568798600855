// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

import android.os.Handler;
import android.os.Looper;

/**
 * Billing stand-in: the store requests of one connection. A purchase never goes through: its
 * flow's callback gets onError (billing unavailable) on the main looper. Consuming answers on the
 * main looper too: done for a purchase a test put in the inventory, an error for any other.
 */
public final class PurchaseFlow {
    private final Billing billing;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultCallback<Purchase> callback;

    PurchaseFlow(Billing billing) {
        this.billing = billing;
    }

    void setCallback(ResultCallback<Purchase> callback) {
        this.callback = callback;
    }

    public void consume(String purchaseToken, ResultCallback<Object> callback) {
        boolean consumed = billing.consume(purchaseToken);
        mainHandler.post(() -> {
            if (consumed) {
                callback.onPurchase(purchaseToken);
            } else {
                callback.onError(Billing.ITEM_NOT_OWNED, new Exception("Item not owned"));
            }
        });
    }

    /** Answers unpaid through the flow's error path; nothing is bought. */
    public void purchase(String productType, String sku, String payload, PurchaseFlow flow) {
        ResultCallback<Purchase> target = flow.callback;
        if (target == null) {
            return;
        }
        mainHandler.post(() -> target.onError(Billing.BILLING_UNAVAILABLE,
                new Exception("Billing is not available")));
    }
}
