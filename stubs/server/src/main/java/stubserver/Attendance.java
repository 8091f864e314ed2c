package stubserver;

/**
 * Staff and student attendance, and the reports read from it.
 */
public class Attendance {
    private final Store store;

    Attendance(Store store) {
        this.store = store;
    }
}
