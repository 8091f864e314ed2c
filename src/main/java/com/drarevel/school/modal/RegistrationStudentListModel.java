/*
 * Reply of getenquiryName: one object for the whole class, holding two lists of the same nested
 * name-and-mobile type.
 */
package com.drarevel.school.modal;

import java.util.List;

/**
 * One class's names: those admitted and those registered (enquired, not yet admitted).
 */
public class RegistrationStudentListModel {
    /**
     * Java allows a field and a nested class to share the name AdmissionName. The field name also
     * serves as the JSON key, so each list stays null when its key is missing.
     */
    private List<AdmissionName> AdmissionName;
    private List<AdmissionName> RegistrationName;

    public List<AdmissionName> getAdmissionName() {
        return AdmissionName;
    }

    public List<AdmissionName> getRegistrationName() {
        return RegistrationName;
    }

    public static class AdmissionName {
        private String studentName;
        private String mobile_No;

        public String getStudentName() {
            return studentName;
        }

        public String getMobile_No() {
            return mobile_No;
        }
    }
}
