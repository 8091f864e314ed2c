package com.drarevel.school.modal;

/**
 * The server's status reply; for the period count, data holds Monday's periods (the only day the app reads).
 */
public class GetTimeTablePeriodsCountPojo extends DataModal<GetTimeTablePeriodsCountPojo.Data> {
    public static class Data {
        private int Monday;

        public int getMonday() {
            return Monday;
        }
    }
}
