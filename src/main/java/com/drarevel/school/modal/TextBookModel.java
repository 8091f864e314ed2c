package com.drarevel.school.modal;

/**
 * A text book (chapter) of a subject; its pages are ImagelistModel rows.
 */
public class TextBookModel {
    private int Id;
    private int Subject_Id;
    private String TextBook_Name;

    public int getId() {
        return Id;
    }

    public int getSubject_Id() {
        return Subject_Id;
    }

    public String getTextBook_Name() {
        return TextBook_Name;
    }
}
