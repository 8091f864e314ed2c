package com.drarevel.school.modal;

/**
 * The server's status reply; for the period count, data holds the periods of each weekday.
 */
public class GetTimeTablePeriodsCountPojo extends DataModal<GetTimeTablePeriodsCountPojo.Data> {
    public static class Data {
        private int Monday;
        private int Tuesday;
        private int Wednesday;
        private int Thursday;
        private int Friday;
        private int Saturday;

        public int getMonday() {
            return Monday;
        }

        public int getTuesday() {
            return Tuesday;
        }

        public int getWednesday() {
            return Wednesday;
        }

        public int getThursday() {
            return Thursday;
        }

        public int getFriday() {
            return Friday;
        }

        public int getSaturday() {
            return Saturday;
        }
    }
}
