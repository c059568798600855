// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing stand-in: one screen's connection to the store client. Between start() and stop() it is
 * ready at once: waiting tasks and inventory loads are answered on the main looper. After stop()
 * nothing more is answered.
 */
public final class BillingConnection {
    private final Billing billing;
    private final PurchaseFlow purchaseFlow;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    BillingConnection(Billing billing) {
        this.billing = billing;
        this.purchaseFlow = new PurchaseFlow(billing);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        purchaseFlow.setCallback(null);
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void createPurchaseFlow(ResultCallback<Purchase> callback) {
        purchaseFlow.setCallback(callback);
    }

    public PurchaseFlow getPurchaseFlow() {
        return purchaseFlow;
    }

    /** No store screen is ever opened, so no result is the connection's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void whenReady(BillingClientFactory.PurchaseFlowTask task) {
        mainHandler.post(() -> {
            if (started) {
                task.onReady(purchaseFlow);
            }
        });
    }

    public void loadInventory(Inventory.InventoryQuery query, Inventory.InventoryListener listener) {
        mainHandler.post(() -> {
            if (started) {
                listener.onInventory(new Inventory.InventoryResult(billing));
            }
        });
    }
}
