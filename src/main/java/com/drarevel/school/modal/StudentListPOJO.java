/*
 * Reply of getStudentList: two status strings plus one Datum per child, each Datum carrying the
 * ids that the per-student calls take.
 */
package com.drarevel.school.modal;

import java.util.List;

/**
 * The children of a signed-in parent.
 */
public class StudentListPOJO {
    /**
     * ResponseCode and ResponseStatus are capitalised to match the server's keys. Both are
     * strings, so compare them with equals.
     */
    private String ResponseCode;
    private String ResponseStatus;
    private List<Datum> data;

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Each int id reads 0 when its key is missing. getFeeReportParent takes these ids as long, and
     * an int widens to long without loss.
     */
    public static class Datum {
        private int orgId;
        private int academicId;
        private int classId;
        private int sectionId;
        private int studentId;
        private int branchId;
        private String studName;
        private String className;
        private String sectionName;

        public int getOrgId() {
            return orgId;
        }

        public int getAcademicId() {
            return academicId;
        }

        public int getClassId() {
            return classId;
        }

        public int getSectionId() {
            return sectionId;
        }

        public int getStudentId() {
            return studentId;
        }

        public int getBranchId() {
            return branchId;
        }

        public String getStudName() {
            return studName;
        }

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }
    }
}
