package stubserver;

/**
 * Messages, circulars, diary, holidays, exams and passwords.
 */
public class Messages {
    private final Store store;

    Messages(Store store) {
        this.store = store;
    }
}
