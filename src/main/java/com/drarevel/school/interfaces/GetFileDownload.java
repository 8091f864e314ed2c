package com.drarevel.school.interfaces;

/**
 * Downloads of attached files, asked for by list rows.
 */
public interface GetFileDownload {
    void getFileDownloadCall(String fileUrl, String fileName);

    void getFileDownloadMp3(String position, String fileUrl);

    boolean isInterNetConnected();

    void showMessage();
}
