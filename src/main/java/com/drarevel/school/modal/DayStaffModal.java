package com.drarevel.school.modal;

import java.util.List;

/**
 * The staff attendance of one day: each staff member with a record, is_Present 1 or 0.
 */
public class DayStaffModal {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String staff_No;
        private String staff_Name;
        private int is_Present;

        public String getStaff_No() {
            return staff_No;
        }

        public String getStaff_Name() {
            return staff_Name;
        }

        public int getIs_Present() {
            return is_Present;
        }
    }
}
