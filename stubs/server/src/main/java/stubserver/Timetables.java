package stubserver;

/**
 * Timetables, periods, branches, sections, subjects and live classes.
 */
public class Timetables {
    private final Store store;

    Timetables(Store store) {
        this.store = store;
    }
}
