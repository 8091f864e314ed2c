/*
 * Holds one assignment's title, message, dates and file, plus eight downloaded flags, one per file
 * kind. The server fields have getters only; the flags alone have setters, so they are the only
 * state that changes after an instance is filled. Each flag is independent, so an assignment can
 * be marked as saved for several kinds at once.
 */
package com.drarevel.school.modal;

/**
 * One assignment of a section. Created_Date is "yyyy-MM-dd'T'HH:mm:ss"; the *Downloaded flags tell
 * whether its file is already in the app's folder for that type.
 */
public class AdminAssignmentData {
    private int Assignment_Id;
    private String Title;
    private String Message;
    /**
     * Both dates are kept as plain strings; nothing here parses or checks them.
     */
    private String Assignment_Date;
    private String Submission_Date;
    /**
     * FileName and FileURL are returned exactly as stored.
     */
    private String FileName;
    private String FileURL;
    private String Created_Date;
    /**
     * Java's default leaves every flag false until a setter marks it.
     */
    private boolean isDocDownloaded;
    private boolean isPdfDownloaded;
    private boolean isExcelFileDownloaded;
    private boolean isImageDownloaded;
    private boolean isTxtDownloaded;
    private boolean isCsvFileDownloaded;
    private boolean isGifFileDownloaded;
    private boolean isAudioVideoDownloaded;

    public int getAssignment_Id() {
        return Assignment_Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getMessage() {
        return Message;
    }

    public String getAssignment_Date() {
        return Assignment_Date;
    }

    public String getSubmission_Date() {
        return Submission_Date;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileURL() {
        return FileURL;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    /**
     * Each is/set pair reads or writes its own flag only; setting one kind leaves the other seven
     * untouched.
     */
    public boolean isDocDownloaded() {
        return isDocDownloaded;
    }

    /**
     * Passing false clears the flag again, so a kind can be marked as not saved.
     */
    public void setDocDownloaded(boolean downloaded) {
        isDocDownloaded = downloaded;
    }

    public boolean isPdfDownloaded() {
        return isPdfDownloaded;
    }

    public void setPdfDownloaded(boolean downloaded) {
        isPdfDownloaded = downloaded;
    }

    public boolean isExcelFileDownloaded() {
        return isExcelFileDownloaded;
    }

    public void setExcelFileDownloaded(boolean downloaded) {
        isExcelFileDownloaded = downloaded;
    }

    public boolean isImageDownloaded() {
        return isImageDownloaded;
    }

    public void setImageDownloaded(boolean downloaded) {
        isImageDownloaded = downloaded;
    }

    public boolean isTxtDownloaded() {
        return isTxtDownloaded;
    }

    public void setTxtDownloaded(boolean downloaded) {
        isTxtDownloaded = downloaded;
    }

    public boolean isCsvFileDownloaded() {
        return isCsvFileDownloaded;
    }

    public void setCsvFileDownloaded(boolean downloaded) {
        isCsvFileDownloaded = downloaded;
    }

    public boolean isGifFileDownloaded() {
        return isGifFileDownloaded;
    }

    public void setGifFileDownloaded(boolean downloaded) {
        isGifFileDownloaded = downloaded;
    }

    /**
     * This one flag covers both audio and video files; there is no separate flag for each.
     */
    public boolean isAudioVideoDownloaded() {
        return isAudioVideoDownloaded;
    }

    public void setAudioVideoDownloaded(boolean downloaded) {
        isAudioVideoDownloaded = downloaded;
    }
}
