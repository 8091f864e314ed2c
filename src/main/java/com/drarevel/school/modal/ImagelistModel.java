package com.drarevel.school.modal;

/**
 * One page image of a text book.
 */
public class ImagelistModel {
    private int Page_No;
    private String ImageURL;

    public int getPage_No() {
        return Page_No;
    }

    public String getImageURL() {
        return ImageURL;
    }
}
