// Stand-in for the billing library the code calls: a store product.
package billing;

/**
 * Billing stand-in: a product offered by the store, with its id and price. The stand-in store
 * offers none.
 */
public final class StoreProduct {
    public final Id sku;
    public final String price;
    public final Price priceAmount;

    public StoreProduct(String id, String price, long micros) {
        this.sku = new Id(id);
        this.price = price;
        this.priceAmount = new Price(micros);
    }

    public static final class Id {
        public final String id;

        Id(String id) {
            this.id = id;
        }
    }

    public static final class Price {
        public final long micros;

        Price(long micros) {
            this.micros = micros;
        }
    }
}
