/*
 * Reply of getclassWiseRegistration: a DataModal of per-class rows.
 */
package com.drarevel.school.modal;

/**
 * Registrations (open enquiries) and admissions counted per class.
 */
public class RegistrationCLassListModel extends DataModal<RegistrationCLassListModel.Data> {

    public static class Data {
        /**
         * This id is the classId that getenquiryName takes to list the names counted in this row.
         */
        private int class_Id;
        private String class_Name;
        private int registration;
        private int admission;

        public int getClass_Id() {
            return class_Id;
        }

        public String getClass_Name() {
            return class_Name;
        }

        /**
         * Both counts are ints and read 0 when their key is missing.
         */
        public int getRegistration() {
            return registration;
        }

        public int getAdmission() {
            return admission;
        }
    }
}
