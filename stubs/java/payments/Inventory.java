// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import billing.StoreProduct;

/**
 * Billing stand-in: the store inventory. Each product type lists no products (the store gives no
 * prices) and the purchases the account holds (none, unless a test put one there).
 */
public final class Inventory {

    private Inventory() {
    }

    public interface InventoryListener {
        void onInventory(InventoryResult result);
    }

    /** What to load: all purchases and the details of the named SKUs of each product type. */
    public static final class InventoryQuery {
        private final Map<String, List<String>> skus = new HashMap<>();
        private boolean allPurchases;

        private InventoryQuery() {
        }

        public static InventoryQuery create() {
            return new InventoryQuery();
        }

        public InventoryQuery loadAllPurchases() {
            allPurchases = true;
            return this;
        }

        public InventoryQuery loadSkus(String productType, String... skuIds) {
            List<String> list = new ArrayList<>();
            Collections.addAll(list, skuIds);
            skus.put(productType, list);
            return this;
        }
    }

    public static final class InventoryResult {
        private final Billing billing;

        InventoryResult(Billing billing) {
            this.billing = billing;
        }

        /** Never null: an unknown product type simply lists nothing. */
        public Product get(String productType) {
            return new Product(new ArrayList<>(billing.purchasesOf(productType)));
        }
    }

    public static final class Product {
        private final List<Purchase> purchases;

        Product(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<StoreProduct> getSkus() {
            return Collections.emptyList();
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }
    }
}
