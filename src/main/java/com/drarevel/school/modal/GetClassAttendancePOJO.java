package com.drarevel.school.modal;

import java.util.List;

/**
 * The sections a teacher takes attendance for or teaches.
 */
public class GetClassAttendancePOJO {
    private String ResponseCode;
    private String ResponseStatus;
    private String ResponseMessage;
    private List<Datum> data;

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public List<Datum> getData() {
        return data;
    }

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
