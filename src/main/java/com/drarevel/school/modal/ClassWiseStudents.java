/*
 * Holds a server result with status, code and message strings plus a list of rows, each giving a
 * branch id, section id, class id, class name, section name and a student count for that class and
 * section.
 */
package com.drarevel.school.modal;

import java.util.ArrayList;
import java.util.List;

public class ClassWiseStudents {

    private String ResponseStatus;
    private String ResponseCode;
    private String ResponseMessage;
    /**
     * Starts as an empty list, so a newly built object returns an empty list rather than null.
     * setData replaces it with the list it is given.
     */
    List<Data> data = new ArrayList<>();


    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setResponseStatus(String responseStatus) {
        ResponseStatus = responseStatus;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    /**
     * Data is an inner, non-static class, so each instance is tied to an enclosing
     * ClassWiseStudents object.
     */
    public class Data {

        private int branch_Id;
        private int section_Id;
        /**
         * The student count is a long while the ids are int, so it can hold counts beyond
         * Integer.MAX_VALUE.
         */
        private long TotalNoOfStudent;
        private int class_Id;
        private String class_Name;
        private String sectionName;

        public int getBranch_Id() {
            return branch_Id;
        }

        public void setBranch_Id(int branch_Id) {
            this.branch_Id = branch_Id;
        }

        public int getSection_Id() {
            return section_Id;
        }

        public void setSection_Id(int section_Id) {
            this.section_Id = section_Id;
        }

        public long getTotalNoOfStudent() {
            return TotalNoOfStudent;
        }

        public int getClass_Id() {
            return class_Id;
        }

        /**
         * class_Name has a getter but no setter in this class.
         */
        public String getClass_Name() {
            return class_Name;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setTotalNoOfStudent(long totalNoOfStudent) {
            TotalNoOfStudent = totalNoOfStudent;
        }

        public void setClass_Id(int class_Id) {
            this.class_Id = class_Id;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }
    }

}
