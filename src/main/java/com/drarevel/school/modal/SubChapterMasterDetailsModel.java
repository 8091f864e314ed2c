package com.drarevel.school.modal;

/**
 * A sub-chapter of an e-learning chapter; its documents and videos hang on it.
 */
public class SubChapterMasterDetailsModel {
    private int SubChapter_Id;
    private int Subject_Id;
    private String SubChapter_Name;

    public int getSubChapter_Id() {
        return SubChapter_Id;
    }

    public int getSubject_Id() {
        return Subject_Id;
    }

    public String getSubChapter_Name() {
        return SubChapter_Name;
    }
}
