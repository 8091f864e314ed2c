// Stand-in for MaterialFilePicker (com.nbsp.materialfilepicker), which no registry serves: opens
// FilePickerActivity for a result; the chosen file's path comes back as "result_file_path".
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Keeps only the activity, request code, hidden-files flag and title; start needs withActivity to
 * have been called first.
 */
public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean hiddenFiles;
    private String title;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean hiddenFiles) {
        this.hiddenFiles = hiddenFiles;
        return this;
    }

    public MaterialFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.HIDDEN, hiddenFiles);
        intent.putExtra(FilePickerActivity.TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
