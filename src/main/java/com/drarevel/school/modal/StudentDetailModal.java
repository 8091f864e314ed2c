/*
 * Reply of getstudentDetailModal: a DataModal of profile rows, fetched with the studentId that
 * getstudentNamesModel and getStudentList return.
 */
package com.drarevel.school.modal;

/**
 * One student's profile (the first row of data).
 */
public class StudentDetailModal extends DataModal<StudentDetailModal.Data> {

    /**
     * Every field is a String, so date of birth, height and weight arrive unparsed. A missing key
     * leaves its field null, and any arithmetic on these values needs an explicit parse that can
     * fail.
     */
    public static class Data {
        private String studentName;
        private String admission_No;
        private String className;
        private String sectionName;
        private String email_Id;
        private String date_Of_Birth;
        private String blood_Group;
        private String father_Name;
        /**
         * The father's and mother's numbers come under differently shaped keys, father_Mob_No and
         * mother_Mobile, and Gson matches each key to its own field name.
         */
        private String father_Mob_No;
        private String mother_Name;
        private String mother_Mobile;
        private String guardian_Name;
        private String current_Address;
        private String height;
        private String weight;
        /**
         * photo is kept exactly as sent; nothing here fetches or decodes it.
         */
        private String photo;

        public String getStudentName() {
            return studentName;
        }

        public String getAdmission_No() {
            return admission_No;
        }

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getEmail_Id() {
            return email_Id;
        }

        public String getDate_Of_Birth() {
            return date_Of_Birth;
        }

        public String getBlood_Group() {
            return blood_Group;
        }

        public String getFather_Name() {
            return father_Name;
        }

        public String getFather_Mob_No() {
            return father_Mob_No;
        }

        public String getMother_Name() {
            return mother_Name;
        }

        public String getMother_Mobile() {
            return mother_Mobile;
        }

        public String getGuardian_Name() {
            return guardian_Name;
        }

        public String getCurrent_Address() {
            return current_Address;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
