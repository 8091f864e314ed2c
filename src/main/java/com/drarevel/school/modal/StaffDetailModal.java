/*
 * Reply of getstaffDetailModal: a DataModal whose rows carry every profile value as a String, so
 * no value is parsed or checked here.
 */
package com.drarevel.school.modal;

/**
 * One staff member's profile (the first row of data).
 */
public class StaffDetailModal extends DataModal<StaffDetailModal.Data> {

    /**
     * Gson matches JSON keys to field names, so names such as catogory and mob_No must keep their
     * exact spelling to go on being filled; a missing key leaves its field null.
     */
    public static class Data {
        private String staff_No;
        private String catogory;
        private String mob_No;
        private String dept;
        private String designation;
        private String father_Name;
        private String religion;
        private String caste;
        private String blood_Group;
        private String current_Address;
        /**
         * photo holds whatever string the server sends, and nothing here loads it.
         */
        private String photo;

        public String getStaff_No() {
            return staff_No;
        }

        public String getCatogory() {
            return catogory;
        }

        public String getMob_No() {
            return mob_No;
        }

        public String getDept() {
            return dept;
        }

        public String getDesignation() {
            return designation;
        }

        public String getFather_Name() {
            return father_Name;
        }

        public String getReligion() {
            return religion;
        }

        public String getCaste() {
            return caste;
        }

        public String getBlood_Group() {
            return blood_Group;
        }

        public String getCurrent_Address() {
            return current_Address;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
