// Stand-in for MaterialFilePicker (com.nbsp.materialfilepicker), which no registry serves: lists
// the folders and files of the shared storage; a folder opens, a file is answered as
// "result_file_path".
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the opened folder's children in File order, hiding hidden ones unless the extra asks. A
 * tap opens a folder or answers a file. There is no way back up to a parent folder, so Back closes
 * the picker with RESULT_CANCELED.
 */
public class FilePickerActivity extends Activity {
    static final String HIDDEN = "hidden_files";
    static final String TITLE = "title";
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(files.get(position));
            }
        });
        setContentView(list);
        open(Environment.getExternalStorageDirectory());
    }

    private void open(File file) {
        if (file.isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("result_file_path", file.getAbsolutePath()));
            finish();
            return;
        }
        files.clear();
        adapter.clear();
        File[] children = file.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (!child.isHidden() || getIntent().getBooleanExtra(HIDDEN, false)) {
                    files.add(child);
                    adapter.add(child.getName());
                }
            }
        }
    }
}
