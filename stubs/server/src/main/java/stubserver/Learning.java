package stubserver;

/**
 * E-learning, text books, announcements and homework.
 */
public class Learning {
    private final Store store;

    Learning(Store store) {
        this.store = store;
    }
}
