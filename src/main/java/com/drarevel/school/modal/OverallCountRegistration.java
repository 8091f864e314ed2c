package com.drarevel.school.modal;

/**
 * The school's open enquiries and the seats blocked among them (one row).
 */
public class OverallCountRegistration extends DataModal<OverallCountRegistration.Data> {

    public static class Data {
        private int enquiry;
        private int seat_blocked;

        public int getEnquiry() {
            return enquiry;
        }

        public int getSeat_blocked() {
            return seat_blocked;
        }
    }
}
