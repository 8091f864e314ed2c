/*
 * Shows a message thread fetched from the server and sends new messages, each with optional text
 * and at most one attached file. onCreate reads the thread keys from the intent extras and the
 * signed-in user from preferences, then loadThread fetches the thread and shows each message as a
 * row; tapping a row opens that message's file. The attach menu leads to a document or gallery
 * pick, a camera photo or a voice recording, and each path that completes ends in attach, which
 * keeps the single pending file in outputFile and previews it. onSendButtonClick posts the ids and
 * text as JSON plus outputFile as a file part, then clears the input and reloads the thread on
 * success.
 */
package com.drarevel.school.activityStaff;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.adapter.TextRowAdapter;
import com.drarevel.school.modal.MessageModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;
import com.drarevel.school.utils.RecyclerItemClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The one thread screen: a section's circulars (extras "sectionId", "classId", "branchId") or the
 * conversation with one person ("toLoginId", or "toStaffId" to start one), titled "sectionName".
 * A message is text, a file (document, photo, picture) or a voice note, or both text and file.
 */
public class CircularStaffDetailStaff extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which picker returned; REQUEST_CAMERA is also the
     * code of the camera permission request.
     */
    private static final int REQUEST_DOCUMENT = 1222;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_GALLERY = 1234;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_sectionname)
    TextView text_sectionname;
    @BindView(R.id.edittext_chatbox)
    EditText edittext_chatbox;
    @BindView(R.id.reveal_items)
    LinearLayout mRevealView;
    @BindView(R.id.menu1)
    LinearLayout menu1;
    @BindView(R.id.menu2)
    LinearLayout menu2;
    @BindView(R.id.menu3)
    LinearLayout menu3;
    @BindView(R.id.menu4)
    LinearLayout menu4;
    @BindView(R.id.button_ChatBox_Send)
    Button imageViewSendButton;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rlFilesAttached)
    RelativeLayout rlFilesAttached;
    @BindView(R.id.floating_action_button)
    FloatingActionButton floating_action_button;
    @BindView(R.id.recordingTime)
    TextView recordingTime;

    /**
     * First entry of the stored sign-in response; it supplies the org, academic and login ids to
     * both server calls.
     */
    private UserData userData;
    /**
     * Thread keys from the extras, 0 when absent; a non-zero sectionId makes a sent message a
     * Circular rather than a Message.
     */
    private int sectionId, classId, branchId, toLoginId, toStaffId;
    /**
     * Holds the messages of the last load in the same order as the adapter rows, so a row position
     * indexes this list in the click listener.
     */
    private final List<MessageModel> messages = new ArrayList<>();
    /**
     * The one pending attachment, or null for text only; set by attach, cleared by onCloseClick
     * and after a successful send.
     */
    private File outputFile;
    /**
     * Path the camera app writes to; onActivityResult attaches the photo from this path, not from
     * the result intent.
     */
    private File photoFile;
    /**
     * Non-null only while a recording runs, which is how onPauseRecord tells a running recording
     * from an idle tap.
     */
    private MediaRecorder mediaRecorder;
    private File audioFile;
    private long recordStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Redraws the elapsed time as mm:ss and reschedules itself every second until removed from the
     * handler; for example 75 seconds since recordStart shows 01:15.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - recordStart) / 1000;
            recordingTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular_staff_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // A missing key falls back to an empty title or an id of 0.
        text_sectionname.setText(extras.getString("sectionName", ""));
        sectionId = extras.getInt("sectionId", 0);
        classId = extras.getInt("classId", 0);
        branchId = extras.getInt("branchId", 0);
        toLoginId = extras.getInt("toLoginId", 0);
        toStaffId = extras.getInt("toStaffId", 0);
        // The stored sign-in response is a JSON array of users, parsed with Gson; the first one is
        // taken as the signed-in user.
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        userData = listSignInRes.get(0);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Positions match the messages list because loadThread builds exactly one row per message,
        // in order.
        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, recycler_view, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openFile(messages.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        loadThread();
    }

    private void loadThread() {
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        // The thread is selected by section for circulars, or by the user's login id with
        // toLoginId and toStaffId for a conversation; keys not given in the extras go as 0.
        new ApiClient().getClient().getMessages(userData.getOrgId(), userData.getAcademicId(), sectionId, userData.getLoginId(), toLoginId, toStaffId).enqueue(new Callback<List<MessageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<MessageModel>> call, @NonNull Response<List<MessageModel>> response) {
                // A null body keeps the previous messages and rows on screen.
                if (response.body() == null) {
                    return;
                }
                messages.clear();
                messages.addAll(response.body());
                List<String[]> rows = new ArrayList<>();
                for (MessageModel message : messages) {
                    // Each row is three strings: a header of sender name plus the created date in
                    // two formats, the text, and the file name.
                    rows.add(new String[]{message.getSender_Name() + "  " + CommonUtils.convertDateStringFormat8(message.getCreated_Date())
                            + " " + CommonUtils.convertDateStringFormat9(message.getCreated_Date()), message.getMessage(), message.getFile_Name()});
                }
                recycler_view.setAdapter(new TextRowAdapter(rows));
                // Scrolls to the last row so the end of the thread is in view.
                recycler_view.scrollToPosition(rows.size() - 1);
            }

            @Override
            public void onFailure(@NonNull Call<List<MessageModel>> call, @NonNull Throwable t) {
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    /** Opens a message's file from the server in the app that views it. */
    private void openFile(MessageModel message) {
        // A message without a file URL is text only, so a tap on it does nothing.
        if (message.getFile_Url() == null || message.getFile_Url().isEmpty()) {
            return;
        }
        // The file URL from the server is appended to the API base URL to form the full address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.getBaseUrl() + message.getFile_Url()));
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when no app can view the URL.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showMessage(getString(R.string.no_app_to_open));
        }
    }

    @OnClick(R.id.button_chatBox_Attach)
    public void onAttachClick() {
        // Toggles the attach menu; each menu action hides it again.
        mRevealView.setVisibility(mRevealView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.menu1)
    public void onDocButtonClick() {
        pick("*/*", REQUEST_DOCUMENT);
    }

    /** Closes the attach menu and asks for a file of the given type. */
    private void pick(String type, int requestCode) {
        mRevealView.setVisibility(View.GONE);
        // CATEGORY_OPENABLE limits the choice to content that openInputStream can read later in
        // copy.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE), requestCode);
    }

    @OnClick(R.id.menu2)
    public void onCameraButtonClick() {
        mRevealView.setVisibility(View.GONE);
        // Without camera permission this tap only asks for it and returns, so no photo is taken
        // until the user taps again.
        if (!isPermissionsGranted(Manifest.permission.CAMERA)) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        // Timestamped name in the app's images folder; the FileProvider URI (authority: package
        // name plus ".provider") and the write-permission flag let the camera app write into it.
        photoFile = new File(getExternalFilesDir(getString(R.string.app_name_images)), "circular_" + CommonUtils.getTimeStamp() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @OnClick(R.id.menu3)
    public void onGalleryButtonClick() {
        pick("image/*", REQUEST_GALLERY);
    }

    /** Starts a voice note; the stop button (floating_action_button) ends it and attaches it. */
    @OnClick(R.id.menu4)
    public void onRecordButtonClick() {
        mRevealView.setVisibility(View.GONE);
        // Without microphone permission this tap only asks for it; no recording starts.
        if (!isPermissionsGranted(Manifest.permission.RECORD_AUDIO)) {
            requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        // The .3gp name matches the THREE_GPP format and AMR_NB encoder set below.
        audioFile = new File(getExternalFilesDir(getString(R.string.app_name_audio)), "circular_" + CommonUtils.getTimeStamp() + ".3gp");
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs source, then output format, then encoder and output file, all before
        // prepare; another order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            // On a failed prepare the recorder is released and nulled, so the stop button treats
            // the state as idle.
            mediaRecorder.release();
            mediaRecorder = null;
            showMessage(e.getMessage());
            return;
        }
        mediaRecorder.start();
        // elapsedRealtime keeps the displayed duration correct even if the wall clock changes
        // during recording.
        recordStart = SystemClock.elapsedRealtime();
        recordingTime.setVisibility(View.VISIBLE);
        floating_action_button.setVisibility(View.VISIBLE);
        // post runs tick at once, so 00:00 shows immediately, then it repeats every second.
        handler.post(tick);
    }

    @OnClick(R.id.floating_action_button)
    public void onPauseRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // The timer is stopped first so it no longer updates once recording ends.
        handler.removeCallbacks(tick);
        mediaRecorder.stop();
        mediaRecorder.release();
        // A released MediaRecorder can't be reused, so it is dropped and a new one is built for
        // the next recording.
        mediaRecorder = null;
        recordingTime.setVisibility(View.GONE);
        floating_action_button.setVisibility(View.GONE);
        attach(audioFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo leaves any earlier attachment in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            attach(photoFile);
        } else if ((requestCode == REQUEST_DOCUMENT || requestCode == REQUEST_GALLERY) && data != null && data.getData() != null) {
            // Documents are copied into the docs folder and gallery pictures into the images
            // folder; a failed copy returns null, which attach ignores.
            attach(copy(data.getData(), getString(requestCode == REQUEST_DOCUMENT ? R.string.app_name_docs : R.string.app_name_images)));
        }
    }

    /** Copies a picked file into the app's folder dirName, keeping its name; null if it can't be read. */
    private File copy(Uri uri, String dirName) {
        // The copy takes the last segment of the URI path as its name, so picking a second file
        // with the same name overwrites the earlier copy.
        File file = new File(getExternalFilesDir(dirName), new File(uri.getPath()).getName());
        // try-with-resources closes both streams whether the copy finishes or fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            showMessage(getString(R.string.no_app_to_open));
            return null;
        }
        return file;
    }

    /** Shows the file about to be sent: a picture as itself, anything else as an icon. */
    private void attach(File file) {
        if (file == null) {
            return;
        }
        // Replaces any earlier attachment, since a message carries at most one file.
        outputFile = file;
        // The extension check ignores case: PHOTO.JPG previews as a picture, while a .3gp voice
        // note or a PDF gets the placeholder icon.
        String name = file.getName().toLowerCase(Locale.US);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
            imageView.setImageURI(Uri.fromFile(file));
        } else {
            imageView.setImageResource(R.drawable.ic_placeholder);
        }
        rlFilesAttached.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnClose)
    public void onCloseClick(View view) {
        // Also called after a successful send to drop the file that was just sent.
        outputFile = null;
        rlFilesAttached.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_ChatBox_Send)
    public void onSendButtonClick() {
        String text = edittext_chatbox.getText().toString().trim();
        // A message needs text or a file; text of only spaces counts as empty after trim.
        if (text.isEmpty() && outputFile == null) {
            showMessage(getString(R.string.nothing_to_send));
            return;
        }
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("org_Id", userData.getOrgId());
            jsonObject.put("academic_Id", userData.getAcademicId());
            jsonObject.put("class_Id", classId);
            jsonObject.put("section_Id", sectionId);
            jsonObject.put("branch_Id", branchId);
            jsonObject.put("from_Login_Id", userData.getLoginId());
            jsonObject.put("to_Login_Id", toLoginId);
            jsonObject.put("to_Staff_Id", toStaffId);
            jsonObject.put("message", text);
            // mode is "Circular" whenever a section is set, otherwise "Message".
            jsonObject.put("mode", sectionId != 0 ? "Circular" : "Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hideKeyboard();
        showLoading();
        // The JSON goes as an application/json body; the file goes as a part named "Content", or
        // null when nothing is attached.
        new ApiClient().getClient().sendMessage(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()),
                outputFile == null ? null : CommonUtils.prepareFilePart("Content", outputFile)).enqueue(new Callback<List<MessageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<MessageModel>> call, @NonNull Response<List<MessageModel>> response) {
                hideLoading();
                // Text and attachment are cleared only when a body comes back, so a failed send
                // keeps them for another try.
                if (response.body() != null) {
                    edittext_chatbox.setText("");
                    onCloseClick(btnClose);
                    // Reloads the whole thread so the sent message appears with the server's
                    // sender and date.
                    loadThread();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<MessageModel>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(t.getMessage());
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onBackButtonClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the screen closes mid-recording, the timer stops and the recorder is freed; that
        // recording is never attached.
        handler.removeCallbacks(tick);
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        super.onDestroy();
    }
}
