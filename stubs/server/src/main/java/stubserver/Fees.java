package stubserver;

/**
 * Fees, payments, receipts and subscriptions.
 */
public class Fees {
    private final Store store;

    Fees(Store store) {
        this.store = store;
    }
}
