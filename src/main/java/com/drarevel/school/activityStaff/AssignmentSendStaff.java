/*
 * Collects a new assignment for the section named in the extras and posts it to the server. Both
 * date fields start at today's date, the attach button opens the system picker, and
 * onActivityResult copies the picked content into the cache directory so it can be sent as a file.
 * send checks the title and the network, builds a JSON body from the first signed-in user and the
 * class, section and branch extras, and posts it with the optional file part. Only a status of
 * exactly "True" sets RESULT_OK and closes the screen; any other outcome shows a message and keeps
 * the form.
 */
package com.drarevel.school.activityStaff;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.modal.GetAdminAssignmentPOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new assignment for the section AssignmentDetailStaff shows: title, text, assignment and
 * submission dates and an optional file. Once the server has it, the result is RESULT_OK.
 */
public class AssignmentSendStaff extends BaseActivity {
    /**
     * Request code that ties the picker's result back to this screen in onActivityResult.
     */
    private static final int PICK_FILE = 1;

    private EditText title, message, assignmentDate, submissionDate;
    private TextView attachmentName;
    /**
     * Cached copy of the picked file; null means send posts without a file part, and a later pick
     * replaces it.
     */
    private File attachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_send);
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("sectionName"));
        title = findViewById(R.id.et_title);
        message = findViewById(R.id.et_message);
        assignmentDate = findViewById(R.id.et_assignment_date);
        submissionDate = findViewById(R.id.et_submission_date);
        attachmentName = findViewById(R.id.text_attachment);
        // Both dates default to today and stay editable; send posts them exactly as typed,
        // trimmed.
        assignmentDate.setText(CommonUtils.getCurrentDate());
        submissionDate.setText(CommonUtils.getCurrentDate());
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_attach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any MIME type is allowed; CATEGORY_OPENABLE limits the choice to content that
                // can be opened as a stream, which copyToCache needs.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FILE);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri leaves the earlier attachment in place.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            attachment = copyToCache(data.getData());
            // A failed copy sets attachment to null, which drops any earlier file and clears the
            // shown name.
            attachmentName.setText(attachment == null ? "" : attachment.getName());
        }
    }

    /** The picked file, copied under its own name so that it can be sent. */
    private File copyToCache(Uri uri) {
        // Fallback name, used when the resolver gives no display name.
        String name = uri.getLastPathSegment();
        // The provider's display name is preferred, because the last segment of a content Uri is
        // often an id rather than a file name.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a file: Uri has no columns; its last segment is the name
        }
        // The timestamp prefix keeps repeated picks of files with the same name from overwriting
        // one another in the cache.
        File file = new File(getCacheDir(), CommonUtils.getTimeStamp() + "_" + name);
        // try-with-resources closes both streams, even when the copy fails part way.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; each pass writes only the bytes actually
            // read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            showMessage(getString(R.string.attachment_not_read));
            return null;
        }
    }

    private void send() {
        // Only the title is required; the message and the dates may be blank.
        if (title.getText().toString().trim().isEmpty()) {
            showMessage(getString(R.string.enter_assignment_title));
            return;
        }
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        // The stored sign-in answer is read on each send; element 0 supplies the organisation,
        // academic year and staff ids.
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        JsonObject assignment = new JsonObject();
        assignment.addProperty("org_Id", listSignInRes.get(0).getOrgId());
        assignment.addProperty("academic_Id", listSignInRes.get(0).getAcademicId());
        assignment.addProperty("staff_Id", listSignInRes.get(0).getStaffId());
        // Class and section are read as long extras and branch as an int; if the sender puts them
        // with other types, Android returns the default of 0.
        assignment.addProperty("class_Id", getIntent().getLongExtra("classId", 0));
        assignment.addProperty("section_Id", getIntent().getLongExtra("sectionId", 0));
        assignment.addProperty("branch_Id", getIntent().getIntExtra("branchId", 0));
        assignment.addProperty("Title", title.getText().toString().trim());
        assignment.addProperty("Message", message.getText().toString().trim());
        assignment.addProperty("Assignment_Date", assignmentDate.getText().toString().trim());
        assignment.addProperty("Submission_Date", submissionDate.getText().toString().trim());
        showLoading();
        // The JSON goes as a request body and the file, if any, as a multipart part named
        // "Content"; Retrofit leaves a null part out of the request.
        new ApiClient().getClient().sendAssignment(RequestBody.create(MediaType.parse("application/json"), assignment.toString()),
                attachment == null ? null : CommonUtils.prepareFilePart("Content", attachment)).enqueue(new Callback<GetAdminAssignmentPOJO>() {
            @Override
            public void onResponse(Call<GetAdminAssignmentPOJO> call, Response<GetAdminAssignmentPOJO> response) {
                hideLoading();
                GetAdminAssignmentPOJO body = response.body();
                // Success needs the exact string "True"; putting the constant first also covers a
                // null status.
                if (body != null && "True".equals(body.getResponseStatus())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A parsed body with another status shows the server's own message; a missing
                    // body, as after an HTTP error, shows the server-not-reached text.
                    showMessage(body == null ? getString(R.string.server_not_reached) : body.getResponseMessage());
                }
            }

            @Override
            public void onFailure(Call<GetAdminAssignmentPOJO> call, Throwable t) {
                hideLoading();
                // Transport failures are reported to the user as missing internet.
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }
}
