/*
 * Wraps per-boarding-point rows in the shared DataModal answer; each Data row names a point and
 * its route and counts the transport students there.
 */
package com.drarevel.school.modal;

/**
 * Transport students counted per area (boarding point).
 */
public class AreaWiseModal extends DataModal<AreaWiseModal.Data> {

    public static class Data {
        private int point_Id;
        private String point_Name;
        private String route_Name;
        /**
         * A count, not a list: the students themselves come with AreaDetailModal.
         */
        private int studentCount;

        public int getPoint_Id() {
            return point_Id;
        }

        public String getPoint_Name() {
            return point_Name;
        }

        public String getRoute_Name() {
            return route_Name;
        }

        public int getStudentCount() {
            return studentCount;
        }
    }
}
