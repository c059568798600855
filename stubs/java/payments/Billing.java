// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Billing stand-in: the process-wide store client. No store is reached and nothing is ever
 * charged: the store offers no products (no prices) and holds no purchases, and a purchase answers
 * unpaid.
 */
public final class Billing {
    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_NOT_OWNED = 8;

    private final Map<String, List<Purchase>> purchases = new HashMap<>();

    public Billing(Context context) {
    }

    synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> list = purchases.get(productType);
        if (list == null) {
            list = new ArrayList<>();
            purchases.put(productType, list);
        }
        return list;
    }

    /** Removes the held purchase with this token; false when the account holds none such. */
    synchronized boolean consume(String purchaseToken) {
        for (List<Purchase> list : purchases.values()) {
            for (Purchase purchase : list) {
                if (purchase.purchaseToken.equals(purchaseToken)) {
                    list.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }
}
