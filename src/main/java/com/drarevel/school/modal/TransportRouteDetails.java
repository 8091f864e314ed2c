package com.drarevel.school.modal;

/**
 * The school's transport routes, each with its vehicle and the number of students on it.
 */
public class TransportRouteDetails extends DataModal<TransportRouteDetails.Data> {

    public static class Data {
        private int route_Id;
        private String route_Name;
        private String vehicle_No;
        private int studentCount;

        public int getRoute_Id() {
            return route_Id;
        }

        public String getRoute_Name() {
            return route_Name;
        }

        public String getVehicle_No() {
            return vehicle_No;
        }

        public int getStudentCount() {
            return studentCount;
        }
    }
}
