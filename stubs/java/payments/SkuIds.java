// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Billing stand-in: the store's product types (in-app products and subscriptions).
 */
public final class SkuIds {
    public static final List<String> ALL_SKUS = Collections.unmodifiableList(Arrays.asList("inapp", "subs"));

    private SkuIds() {
    }
}
