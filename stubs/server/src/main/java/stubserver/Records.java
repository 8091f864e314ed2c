package stubserver;

/**
 * Admin records, transport, registration, students and staff.
 */
public class Records {
    private final Store store;

    Records(Store store) {
        this.store = store;
    }
}
