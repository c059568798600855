// Stand-in for the billing library the code calls (payments.*): never charges, answers unpaid.
package payments;

/**
 * Billing stand-in: the answer to a purchase or consume request.
 */
public interface ResultCallback<R> {
    void onPurchase(R result);

    void onError(int responseCode, Exception exception);
}
