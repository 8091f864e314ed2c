/*
 * Holds one video's display name and its URL, both read-only.
 */
package com.drarevel.school.modal;

/**
 * A video of a sub-chapter.
 */
public class ElearningVideoURLModel {
    private String Video_Name;
    private String VideoURL;

    public String getVideo_Name() {
        return Video_Name;
    }

    public String getVideoURL() {
        return VideoURL;
    }
}
