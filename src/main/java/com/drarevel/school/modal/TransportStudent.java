package com.drarevel.school.modal;

/**
 * One student who uses the school transport: class-section, route and boarding point (area).
 */
public class TransportStudent {
    private String studentName;
    private String className;
    private String sectionName;
    private String route_Name;
    private String point_Name;

    public String getStudentName() {
        return studentName;
    }

    public String getClassSection() {
        return className + " " + sectionName;
    }

    public String getRoute_Name() {
        return route_Name;
    }

    public String getPoint_Name() {
        return point_Name;
    }
}
