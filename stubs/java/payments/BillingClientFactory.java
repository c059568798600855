// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

import android.app.Activity;

/**
 * Billing stand-in: makes the per-screen connection to the process-wide store client.
 */
public final class BillingClientFactory {

    private BillingClientFactory() {
    }

    public static BillingConnection create(Activity activity, Billing billing) {
        return new BillingConnection(billing);
    }

    /** Work that needs the store requests; run once the connection is ready. */
    public abstract static class PurchaseFlowTask {
        public abstract void onReady(PurchaseFlow purchaseFlow);
    }
}
