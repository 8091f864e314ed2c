/*
 * Reply shape of getClassTeacher and getSectionDetails: a DataModal whose element type is the
 * nested Datum, one element per section.
 */
package com.drarevel.school.modal;

/**
 * The sections a teacher takes attendance for or teaches.
 */
public class GetClassAttendancePOJO extends DataModal<GetClassAttendancePOJO.Datum> {
    /**
     * The three ids match the classId, branchId and sectionId parameters of getStudentAttendance
     * and getstudentNamesModel, and each reads 0 when its key is missing.
     */
    public static class Datum {
        private int classId;
        private int branchId;
        private int sectionId;
        private String className;
        private String sectionName;

        public int getClassId() {
            return classId;
        }

        public int getBranchId() {
            return branchId;
        }

        public int getSectionId() {
            return sectionId;
        }

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }
    }
}
