package com.drarevel.school.modal;

/**
 * One live class of a subject: its link, remarks and dates, keyed as AddLiveClassActivity sends them.
 */
public class LiveClassListModel {
    private String Subject_Name;
    private String Link;
    private String Remarks;
    private String Start_date;
    private String End_date;

    public String getSubject_Name() {
        return Subject_Name;
    }

    public String getLink() {
        return Link;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getStart_date() {
        return Start_date;
    }

    public String getEnd_date() {
        return End_date;
    }
}
