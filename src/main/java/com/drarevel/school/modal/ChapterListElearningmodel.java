/*
 * Holds one chapter's id, name and the id of the subject it belongs to, all read-only.
 */
package com.drarevel.school.modal;

/**
 * An e-learning chapter of a subject.
 */
public class ChapterListElearningmodel {
    private int Chapter_Id;
    private int Subject_Id;
    private String Chapter_Name;

    public int getChapter_Id() {
        return Chapter_Id;
    }

    public int getSubject_Id() {
        return Subject_Id;
    }

    public String getChapter_Name() {
        return Chapter_Name;
    }
}
