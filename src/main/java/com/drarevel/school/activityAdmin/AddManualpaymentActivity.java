/*
 * Collects an offline bank payment record for the subscription passed in the launch extras,
 * together with a proof file, and sends them to the server in two requests. Proof selection runs
 * through dialogs into a camera capture, a gallery pick or a file picker. Every result comes back
 * in onActivityResult, where getFilePath sends images to a UCrop crop and copies PDFs, leaving the
 * chosen file in outputFile and its name in fileName. save checks the form, then makepaymentJson
 * posts the details as JSON; only a "True" status from that call starts insertAd, which uploads
 * the file and closes the screen with RESULT_OK on success. The signed-in user list read from
 * preferences supplies the org and academic ids for both requests.
 */
package com.drarevel.school.activityAdmin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ipaulpro.afilechooser.utils.FileUtils;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.modal.GetTimeTablePeriodsCountPojo;
import com.drarevel.school.modal.Subscriptionmodel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.network.RestClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddManualpaymentActivity extends BaseActivity {

    @BindView(R.id.spinnerMode)
    Spinner spinnerMode;
    /**
     * Set from the spinner listener to the selected item's text; it stays "" until a selection
     * event arrives.
     */
    private String paymentMode = "";
    @BindView(R.id.bank_name)
    EditText bank_name;
    @BindView(R.id.branch_name)
    EditText branch_name;
    @BindView(R.id.transition_reference_number)
    EditText transition_reference_number;
    @BindView(R.id.transition_date)
    EditText transition_date;
    @BindView(R.id.transition_number)
    EditText transition_number;
    @BindView(R.id.transaction_amount)
    EditText transaction_amount;
    /**
     * Parsed in onCreate from the stored sign-in JSON; element 0 supplies the org and academic
     * ids, so every request path needs this list to be non-empty.
     */
    private List<UserData> listSignInRes;
    /**
     * Read from the "myUnpaidList" extra; its subscription id goes into the JSON body and the file
     * upload.
     */
    Subscriptionmodel subscriptionmodel;
    /**
     * Absolute path of the temp file handed to the camera; the request code 102 result reads it
     * back from here rather than from the result intent.
     */
    private String imagePath = "";
    /**
     * Name of the proof file, set after a crop result or a PDF copy; save treats "" as no file
     * chosen.
     */
    String fileName = "";
    @BindView(R.id.choose_file)
    Button choose_file;
    @BindView(R.id.file_name)
    TextView file_name;
    /**
     * File that insertAd uploads; getFilePath and the crop result overwrite it at each step of
     * selection.
     */
    private File outputFile;
    /**
     * Extension including the dot, taken from the last "." in the path, e.g. "/x/a.jpg" gives
     * ".jpg".
     */
    private String fileExtension;
    private File outPutFile1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manualpayment);
        ButterKnife.bind(this);
        // All setup depends on this extra. With no extras or no subscription the spinner gets no
        // items and listSignInRes stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subscriptionmodel = (Subscriptionmodel) extras.getSerializable("myUnpaidList");
            if (subscriptionmodel != null) {
                AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(AddManualpaymentActivity.this, "drarevel_school_pref");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<UserData> type, so Gson
                // builds UserData elements instead of generic maps.
                Type type = new TypeToken<List<UserData>>() {
                }.getType();
                listSignInRes = gson.fromJson(preferencesHelper.getParentSignInResponse(), type);
                setModeSpinnerItems();
                spinnerMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String item = parent.getItemAtPosition(position).toString();
                        paymentMode = item;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        }
    }

    @OnClick(R.id.img_back)
    public void backbutton() {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void save() {
        if (bank_name.getText().toString().equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
        } else if (branch_name.getText().toString().equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Enter Branch Name", Toast.LENGTH_SHORT).show();
        } else if (transition_reference_number.getText().toString().equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Enter Reference Number", Toast.LENGTH_SHORT).show();
        } else if (transition_date.getText().toString().equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Enter Transaction Date", Toast.LENGTH_SHORT).show();
        } else if (transition_number.getText().toString().equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Enter Transaction Number", Toast.LENGTH_SHORT).show();
        } else if (fileName.equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Select a File payment proof", Toast.LENGTH_SHORT).show();
        } else if (transaction_amount.getText().toString().equals("")) {
            Toast.makeText(AddManualpaymentActivity.this, "Please Enter Transaction Amount", Toast.LENGTH_SHORT).show();
        } else {
            makepaymentJson();
        }
    }

    @OnClick(R.id.choose_file)
    public void choosePhoto() {
        showImage_pdf();
    }

    /**
     * These three fixed transfer modes are the only values the listener can copy into paymentMode,
     * which becomes payment_mode in the JSON.
     */
    private void setModeSpinnerItems() {
        List<String> categories = new ArrayList<String>();
        categories.add("NEFT");
        categories.add("RTGS");
        categories.add("IMPS");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(AddManualpaymentActivity.this,
                R.layout.spinner_item, categories);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.manual_paymnet_drop_down);
        spinnerMode.setAdapter(spinnerArrayAdapter);
    }

    /**
     * First-level chooser: the btnTakePicture button leads to the image dialog (camera or gallery)
     * and the btnTakeVideo button to the document picker. Each dismisses this dialog before
     * opening the next step.
     */
    private void showImage_pdf() {
        final Dialog dialog = new Dialog(AddManualpaymentActivity.this);
        dialog.setContentView(R.layout.dialog_image_pdf);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final Button btn_camera = dialog.findViewById(R.id.btnTakePicture);
        final Button btn_gallery = dialog.findViewById(R.id.btnTakeVideo);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showCameraDialog();
            }
        });
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onDocButtonClick();
            }
        });
        dialog.show();
    }

    /**
     * Builds the request from the stored ids, the form text and the subscription id, with mode
     * fixed to "OFFLINEPAYMENT". The proof file is not in this body; insertAd uploads it after
     * this request succeeds.
     */
    public void makepaymentJson() {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("org_id", listSignInRes.get(0).getOrgId());
            parameters.put("academic_id", listSignInRes.get(0).getAcademicId());
            parameters.put("payment_mode", paymentMode);
            parameters.put("bank_name", bank_name.getText().toString());
            parameters.put("branch_name", branch_name.getText().toString());
            parameters.put("transaction_ref_num", transition_reference_number.getText().toString());
            parameters.put("transaction_date", transition_date.getText().toString());
            parameters.put("image","");
            parameters.put("transaction_amount", transaction_amount.getText().toString());
            parameters.put("subscription_Id", subscriptionmodel.getSubscription_Id());
            parameters.put("mode", "OFFLINEPAYMENT");
            Log.d("JSON ", "" + parameters.toString());
            // The subscription id is passed on separately so the success callback can forward it
            // to insertAd.
            sendResponse(parameters.toString(), subscriptionmodel.getSubscription_Id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendResponse(String jsonText, int subscription_id) {
        RestClient apiInterface = new ApiClient().getClient();
        // The body is posted as raw JSON with an application/json media type, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonText);
        apiInterface.insertOffline(body).enqueue(new Callback<GetTimeTablePeriodsCountPojo>() {
            @Override
            public void onResponse(Call<GetTimeTablePeriodsCountPojo> call, Response<GetTimeTablePeriodsCountPojo> response) {
                hideLoading();
                // When the response has no body, which Retrofit gives for a non-2xx status, no
                // message is shown and the form stays as it is.
                if (response.body() != null) {
                    GetTimeTablePeriodsCountPojo signInResponse = response.body();
                    // The status must equal the exact string "True". On a match the upload starts
                    // with the current outputFile; any other value shows the server message and
                    // leaves the form open.
                    if (signInResponse.getResponseStatus().equals("True")) {
                        Toast.makeText(AddManualpaymentActivity.this, "" + signInResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                        insertAd(outputFile, subscription_id);
                    } else {
                        Toast.makeText(AddManualpaymentActivity.this, "" + signInResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTimeTablePeriodsCountPojo> call, Throwable t) {
                hideLoading();
                showMessage(t.getMessage());
            }
        });
    }


    /**
     * Second request: sends outputFile as multipart part "Content" along with the subscription,
     * org and academic ids and fileName. Loading stays visible until a callback runs. On success
     * the launching screen receives RESULT_OK and this screen finishes; on failure the form stays
     * filled.
     */
    public void insertAd(File outputFile, int subscription_id) {
        showLoading();
        hideKeyboard();
        final RestClient restClient = new ApiClient().getClient();
        Log.d("outputFile ", "" + outputFile);
        MultipartBody.Part body = CommonUtils.prepareFilePart("Content", outputFile);
        Call<GetTimeTablePeriodsCountPojo> call = restClient.imageFileUpload(subscription_id, listSignInRes.get(0).getOrgId(), listSignInRes.get(0).getAcademicId(), fileName, body);
        call.enqueue(new Callback<GetTimeTablePeriodsCountPojo>() {
            @Override
            public void onResponse(Call<GetTimeTablePeriodsCountPojo> call, Response<GetTimeTablePeriodsCountPojo> response) {
                hideLoading();
                if (response.body() != null) {
                    GetTimeTablePeriodsCountPojo baseResponse = response.body();
                    if (baseResponse.getResponseStatus().equals("True")) {
                        Toast.makeText(AddManualpaymentActivity.this, "" + baseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Toast.makeText(AddManualpaymentActivity.this, "" + baseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTimeTablePeriodsCountPojo> call, Throwable t) {
                Log.e("", "Throwable>>>>" + t.getMessage());
                hideLoading();
                Toast.makeText(AddManualpaymentActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Document path. When write storage permission is missing, it requests both storage
     * permissions with code 104. Otherwise it opens MaterialFilePicker with code 1222, whose
     * chosen path returns in the "result_file_path" extra.
     */
    public void onDocButtonClick() { //Select Documents
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(AddManualpaymentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 104);
        } else {
            new MaterialFilePicker()
                    .withActivity(AddManualpaymentActivity.this)
                    .withRequestCode(1222)
                    .withHiddenFiles(true) // Show hidden files and folders
                    .withTitle("Sample title")
                    .start();
        }
    }

    /**
     * Second-level image dialog. It reuses the same layout ids as the first dialog, but relabels
     * the lower button for gallery picking; the camera button goes to cameraIntent and the other
     * to pickFromGallery.
     */
    private void showCameraDialog() {
        final Dialog dialog = new Dialog(AddManualpaymentActivity.this);
        dialog.setContentView(R.layout.dialog_camera);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final Button btn_camera = dialog.findViewById(R.id.btnTakePicture);
        final Button btn_gallery = dialog.findViewById(R.id.btnTakeVideo);
        btn_gallery.setText("Pick From Gallery");
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cameraIntent();
            }
        });
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                pickFromGallery();
            }
        });
        dialog.show();
    }

    /**
     * The camera gets a FileProvider content URI under authority "<package>.provider", with read
     * permission granted, because it cannot be given a plain file path into app storage. It
     * launches with code 102 only when some app can handle the capture intent.
     */
    public void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = new File(setUpPhotoFile().getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("file ", "" + photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                getApplicationContext().getPackageName() + ".provider", photoFile));
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (takePictureIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 102);
        }
    }

    /**
     * Recording the path here is the only link between launching the camera and handling its
     * result.
     */
    private File setUpPhotoFile() throws IOException {
        File f = createImageFile();
        Log.d("FFF ", "" + f);
        imagePath = f.getAbsolutePath();
        return f;
    }

    public String getAlbumName() {
        return getString(R.string.app_name);
    }

    /**
     * createTempFile inserts random characters between the prefix and ".jpg", so two shots with
     * the same timestamp still get distinct names. The "IMG_" prefix also meets its minimum prefix
     * length of three characters.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "IMG_" + getString(R.string.sub_img_) + CommonUtils.getTimeStamp();
        File albumF = getAlbumDir();
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        return imageF;
    }

    /**
     * Gallery path. When read permission is missing, it requests both storage permissions with
     * code 101. Otherwise it opens an openable image chooser with code 1234.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(AddManualpaymentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1234);
        }
    }

    /**
     * Resolves the app_name_images folder under the app-specific external directory named
     * app_name. mkdirs returns false when the folder already exists, so the exists check separates
     * that case from a real failure, which returns null. An unmounted storage shows a message and
     * also returns null.
     */
    private File getAlbumDir() {
        File storageDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = new File(getExternalFilesDir(getString(R.string.app_name)), getString(R.string.app_name_images));
            Log.d("storageDir", "" + storageDir);
            if (!storageDir.mkdirs()) {
                if (!storageDir.exists()) {
                    Log.d("CameraSample", "failed to create directory");
                    return null;
                }
            }
        } else {
            showMessage("External storage is not mounted READ/WRITE.");
            Log.v(getString(R.string.app_name), "External storage is not mounted READ/WRITE.");
        }
        return storageDir;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous selection stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102: {
                    // The photo is found through imagePath, set before launch, and then goes to
                    // cropping through getFilePath.
                    getFilePath(imagePath);
                    break;
                }
                case 1222:
                    String filePath = data.getStringExtra("result_file_path");
                    if (filePath != null) {
                        getFilePath(filePath);
                        // For a PDF, fileName already holds the copied file's name here. For an
                        // image it still holds the earlier value until the crop result arrives.
                        file_name.setText(fileName);
                    }
                    break;

                case 1234: {
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        try {
                            // FileUtils turns the content URI into a file path. Any exception, for
                            // example from a source it cannot resolve, shows a toast asking for
                            // another folder.
                            String path = FileUtils.getPath(this, selectedImageUri);
                            Log.d("image Path ", "" + path);
                            getFilePath(path);
                        } catch (Exception e) {
                            Log.d("image Path ", "" + selectedImageUri.getPath());
                            Toast.makeText(this, "Error occurred Pick from other folder", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
                case UCrop.REQUEST_CROP: {
                    // Crop output becomes the upload file; the name is the text after the last
                    // "/", e.g. "/a/b/x.jpg" gives "x.jpg".
                    String path = FileUtils.getPath(this, UCrop.getOutput(data));
                    outputFile = new File(path);
                    fileExtension = outputFile.getAbsolutePath().substring(outputFile.getAbsolutePath().lastIndexOf("."));
                    fileName = outputFile.getPath().substring(outputFile.getPath().lastIndexOf("/") + 1);
                    Log.d("fileName ", "" + fileName);
                    outPutFile1 = new File(path);
                    file_name.setText(fileName);
                    break;
                }
            }
        }
    }

    /**
     * Routes a chosen local path by substring match. ".jpg", ".jpeg" and ".png" go to the crop
     * screen with a new name made of a string resource, a timestamp and the original extension.
     * ".pdf" is copied into the app_name_docs folder and sets fileName directly. Any other
     * extension does nothing and shows no message. A null or non-local path shows "Image not
     * Selected".
     */
    public void getFilePath(String filePath) {
        if (filePath != null && FileUtils.isLocal(filePath)) {
            outputFile = new File(filePath);
            fileExtension = outputFile.getAbsolutePath().substring(outputFile.getAbsolutePath().lastIndexOf("."));
            Uri uri = Uri.fromFile(outputFile);
            if (outputFile.toString().contains(".jpg")) {
                // E.g. "/sdcard/a.jpg" gives fileExtension ".jpg"; the crop is written under the
                // new name, so the source file is left unchanged.
                cropImage(uri, getString(R.string.cir_img_) + CommonUtils.getTimeStamp() + fileExtension);
            } else if (outputFile.toString().contains(".jpeg")) {
                cropImage(uri, getString(R.string.cir_img_) + CommonUtils.getTimeStamp() + fileExtension);
            } else if (outputFile.toString().contains(".png")) {
                cropImage(uri, getString(R.string.cir_img_) + CommonUtils.getTimeStamp() + fileExtension);
            } else if (outputFile.toString().contains(".pdf")) {
                // The document name joins a string resource, the org id and a timestamp with "-",
                // followed by the original extension such as ".pdf".
                String docName = getString(R.string.asm_doc_) + "-" + listSignInRes.get(0).getOrgId() + "-" + CommonUtils.getTimeStamp() + fileExtension;
                outputFile = CommonUtils.copyOrMoveFile(this, outputFile, getString(R.string.app_name_docs), docName);
                fileName = outputFile.getPath().substring(outputFile.getPath().lastIndexOf("/") + 1);
            }
        } else {
            Toast.makeText(this, "Image not Selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the cropped image into the same images folder as camera shots and creates it if
     * needed. UCrop then opens its crop screen, whose result returns with UCrop.REQUEST_CROP and
     * is handled in onActivityResult.
     */
    public void cropImage(Uri uri, String fileName) {
        Log.d("fileName ", "" + fileName);
        File destinationFile = new File(getExternalFilesDir(getString(R.string.app_name)), getString(R.string.app_name_images));
        if (!destinationFile.exists()) {
            destinationFile.mkdirs();
        }
        UCrop.of(uri, Uri.fromFile(new File(destinationFile, fileName)))
                .start(AddManualpaymentActivity.this);
    }
}
