/*
 * Shows a staff member the assignments for one section in a list, with a "not found" label when
 * the list is empty; the section name and ids come from the launching intent's extras. onCreate
 * reads the signed-in user list and a per-section date map from preferences, then asks the view
 * model to fetch the section's assignments, passing the stored date. onResume subscribes to the
 * view model's assignment list, loading flag and latest assignment; each latest assignment's
 * created date is written back into the date map for later fetches. A separate Retrofit path,
 * getAssignmentRequestCall, loads the section's assignments, marks those whose file already exists
 * locally, and caches the lists by section id in preferences. Download callbacks from the adapter
 * are forwarded to TeacherActivity's listener or used to redraw one row.
 */
package com.drarevel.school.activityStaff;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.adapter.AssignmentAdminAdapter;
import com.drarevel.school.interfaces.GetFileDownload;
import com.drarevel.school.modal.AdminAssignmentData;
import com.drarevel.school.modal.GetAdminAssignmentPOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.AnimationItem;
import com.drarevel.school.utils.CommonUtils;
import com.drarevel.school.viewmodels.AssigmentAdminViewModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentDetailStaff extends BaseActivity implements GetFileDownload {

    /**
     * Date string passed to the view model fetch for this section; getLastDate falls back to a
     * fixed default when nothing is stored.
     */
    String lastDate;
    /**
     * Map from section id, as a string key, to its stored date; saveLastDate writes the whole map
     * back to preferences as JSON.
     */
    HashMap<String, String> last;
    /**
     * Base directory that deleteFiles resolves file names against.
     */
    File myDir;

    @BindView(R.id.text_sectionname)
    TextView textSectionName;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    private String fileUrl, fileName;
    private GetFileDownload fileDownload;
    public static final String TAG = AssignmentDetailStaff.class.getSimpleName();

    private List<AdminAssignmentData> assignmentList;
    /**
     * Read from the extras as a long, defaulting to 0, and used as the key of both preference
     * maps: a string key in last and an int key in assignmentsBySection.
     */
    private long sectionId;
    long totalSize;
    private File outputFile;
    boolean videoAudio = false;

    /**
     * Picked once from CommonUtils.getAnimationItems() at index 1 and replayed by setAdapter every
     * time a non-empty list is shown.
     */
    private AnimationItem mSelectedItem;
    private AssignmentAdminAdapter adminAssignmentAdapter;
    private List<UserData> listSignInRes;
    private AssigmentAdminViewModel assigmentAdminViewModel;

    private int branchId;
    private AppPreferencesHelper appPreferencesHelper;

    /**
     * Assignment lists cached per section id; the whole map is written to preferences every time
     * one section's list is stored.
     */
    private HashMap<Integer, List<AdminAssignmentData>> assignmentsBySection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_details);
        ButterKnife.bind(this);
        assignmentList = new ArrayList<>();

        // getExtras() is dereferenced directly, so the activity has to be started with an extras
        // bundle.
        textSectionName.setText(getIntent().getExtras().getString("sectionName", ""));
        sectionId = getIntent().getExtras().getLong("sectionId", 0);
        // The extra arrives as a long and is narrowed to int; Send later passes it on as an int
        // extra.
        branchId = (int) getIntent().getExtras().getLong("branchId", 0);
        // The adapter receives this activity as its GetFileDownload callback, so row download
        // events reach getFileDownloadCall and getFileDownloadMp3.
        fileDownload = this;

        mSelectedItem = CommonUtils.getAnimationItems()[1];


        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator()); // item - select option fade out and fade in animation

        // disable change animations
        recycler_view.getRecycledViewPool().setMaxRecycledViews(0, 0);
        ((SimpleItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);

        // At this point assignmentList is still empty, so the "not found" label shows until an
        // observer or the network call supplies data.
        setAdapter();

        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");

        // Needs sectionId to be set first, because the stored date is looked up by section id.
        getLastDate();

        Gson gson = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();

        listSignInRes = new ArrayList<>();
        // The first user in the parsed list supplies the organization and academic ids for every
        // request in this screen, so the stored response must hold at least one user.
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);

        assigmentAdminViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AssigmentAdminViewModel.class);
        // Example: on a first visit to a section with no entry in the date map, the fixed default
        // date from getLastDate is passed here.
        assigmentAdminViewModel.getAssignmentsFroAdmin(listSignInRes.get(0).getOrgId().intValue(), listSignInRes.get(0).getAcademicId().intValue(), sectionId,  lastDate);

        // Yields null when nothing has been cached yet; the check below replaces that with an
        // empty map so later put calls work.
        assignmentsBySection = getAssignmentAdminDetailList();

        if (assignmentsBySection == null) {
            assignmentsBySection = new HashMap<>();
        }
    }

    /**
     * Reloads the date map from preferences and picks this section's entry. Example: a stored map
     * holding only key "7" while sectionId is 12 makes the "12" lookup return null, so the default
     * applies; no stored map at all also gives an empty map plus the default.
     */
    private void getLastDate() {
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        last = gson.fromJson(appPreferencesHelper.getLastDateAssignmentStaff(), type);

        if (last != null) {
            // Concatenating with "" turns the long id into the string key, so 12 becomes "12".
            lastDate = last.get(sectionId + "");
            if (lastDate == null) {
                lastDate = "1990-01-01T01:01:01";
            }
        } else {
            last = new HashMap<>();
            lastDate = "1990-01-01T01:01:01";
        }

        Log.d("lastDr", lastDate + "");
    }

    @OnClick(R.id.img_back)
    public void Back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The observer replaces the shown list with whatever the view model emits for this
        // organization, academic year and section.
        subscribeToAssignmentList(listSignInRes.get(0).getOrgId().intValue(), listSignInRes.get(0).getAcademicId().intValue(), sectionId);

        subscribeToLoadingState();

        saveLastDate();
    }


    /**
     * Observes the latest assignment of this section; on every non-null emission its created date
     * is stored under the section key, the map is saved as JSON, and getLastDate reloads so
     * lastDate matches what was saved. Null emissions change nothing.
     */
    private void saveLastDate() {
        Observer<AdminAssignmentData> adminAssignmentDataObserver = new Observer<AdminAssignmentData>() {
            @Override
            public void onChanged(@Nullable AdminAssignmentData latestAssignment) {
                if (latestAssignment != null) {
                    Log.d("Last", "Date");
                    last.put(sectionId + "", latestAssignment.getCreated_Date());
                    Gson gson = new Gson();
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    String json = gson.toJson(last, type);
                    appPreferencesHelper.setLastDateAssignmentStaff(json);
                    // Re-reading keeps lastDate in step with the value just written.
                    getLastDate();
                }

            }
        };

        assigmentAdminViewModel.getLastDate(sectionId).observe(this, adminAssignmentDataObserver);
    }

    /**
     * Shows or hides BaseActivity's loading indicator as the view model's loading flag changes.
     */
    private void subscribeToLoadingState() {
        Observer<Boolean> loadingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        };
        assigmentAdminViewModel.getLoadingState().observe(this, loadingObserver);
    }

    /**
     * classMasterId receives sectionId from onResume.
     */
    private void subscribeToAssignmentList(long organizationId, long academicId, long classMasterId) {
        Observer<List<AdminAssignmentData>> adminAssignmentObserver = new Observer<List<AdminAssignmentData>>() {
            @Override
            public void onChanged(@Nullable List<AdminAssignmentData> adminAssignmentResponse) {

                // Clearing before addAll makes the list mirror the emitted data instead of growing
                // with each emission; setAdapter then builds a fresh adapter over it.
                assignmentList.clear();
                assignmentList.addAll(adminAssignmentResponse);
                setAdapter();

            }
        };
        assigmentAdminViewModel.getAssignmentBy(organizationId, academicId, classMasterId).observe(this, adminAssignmentObserver);
    }

    /**
     * Opens AssignmentSendStaff for this section, forwarding the name, section id, classId extra
     * and branch id.
     */
    @OnClick(R.id.button_send)
    public void Send(View view) {
        Intent intent = new Intent(AssignmentDetailStaff.this, AssignmentSendStaff.class);
        intent.putExtra("sectionName", getIntent().getExtras().getString("sectionName", ""));
        intent.putExtra("sectionId", sectionId);

        intent.putExtra("classId", getIntent().getExtras().getLong("classId", 0));
        intent.putExtra("branchId", branchId);
        Log.d("classId", getIntent().getExtras().getLong("classId", 0) + "");
        // Request code 200; onActivityResult reacts to any RESULT_OK, whatever the code.
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches the section's assignments directly, flags each one whose file is already on disk,
     * appends them to assignmentList and stores the list in the per-section cache. Every outcome
     * redraws the list and hides the loading indicator.
     */
    public void getAssignmentRequestCall() {
        hideKeyboard();
        showLoading();

        Call<GetAdminAssignmentPOJO> call = new ApiClient().getClient().getAssignmentForAdmin(listSignInRes.get(0).getOrgId(),
                listSignInRes.get(0).getAcademicId(), (int) sectionId);

        call.enqueue(new Callback<GetAdminAssignmentPOJO>() {

            @Override
            public void onResponse(Call<GetAdminAssignmentPOJO> call, Response<GetAdminAssignmentPOJO> response) {

                GetAdminAssignmentPOJO getAdminAssignmentPOJO = response.body();
                int StatusCode = response.code();
                Log.e(TAG, "code>>>>" + StatusCode);
                if (StatusCode == 200) {
                    // Data is used only when the HTTP code is 200, responseCode is "0" and
                    // responseStatus is "True"; every other combination just redraws and hides the
                    // loading indicator.
                    if (getAdminAssignmentPOJO.getResponseCode().equals("0")) {

                        if (getAdminAssignmentPOJO.getResponseStatus().equals("True")) {
                            hideLoading();

                            for (int i = 0; i < getAdminAssignmentPOJO.getData().size(); i++) {
                                String filename = getAdminAssignmentPOJO.getData().get(i).getFileName();
                                // A null name becomes "", which matches no extension below, so the
                                // file is looked up directly under the app folder.
                                filename = filename == null ? "" : filename;

                                // Extensions are tested by substring in this order, so the first
                                // match picks the folder. Example: "notes.docx" contains ".doc"
                                // and goes to the docs folder, "clip.m4a" goes to the video
                                // folder, and ".wmv" goes to audio.
                                String typeFolder = "";
                                if (filename.contains(".doc") || filename.contains(".docx") || filename.contains(".xls") ||
                                        filename.contains(".xlsx") || filename.contains(".pdf") || filename.contains(".txt") || filename.contains(".csv")) {
                                    //Document

                                    typeFolder = getString(R.string.app_name_docs);

                                } else if (filename.contains(".jpg") || filename.contains(".jpeg") || filename.contains(".png")) {
                                    //Image

                                    typeFolder = getString(R.string.app_name_images);

                                } else if (filename.contains(".gif")) {
                                    //Gif

                                    typeFolder = getString(R.string.app_name_gif);

                                } else if (filename.contains(".mp4") || filename.contains(".3gp") || filename.contains(".avi") ||
                                        filename.contains(".flv") || filename.contains(".mov") || filename.contains(".m4a")) {
                                    //Video

                                    typeFolder = getString(R.string.app_name_video);

                                } else if (filename.contains(".mp3") || filename.contains(".wmv") || filename.contains(".ogg")) {
                                    //Audio

                                    typeFolder = getString(R.string.app_name_audio);

                                }

                                File file;

                                // The path sits in the app-specific external files directory named
                                // by app_name, inside the type sub-folder when one was chosen.
                                if (!typeFolder.equals("")) {
                                    file = new File(getExternalFilesDir(getString(R.string.app_name)), typeFolder + "/" + filename);
                                } else {
                                    file = new File(getExternalFilesDir(getString(R.string.app_name)), filename);
                                }

                                // For an existing file only the one matched flag is set to true;
                                // the other flags keep the values parsed from the response.
                                // Example: "sheet.xlsx" fails the ".doc" and ".pdf" tests and hits
                                // ".xls", so it is marked as an Excel file.
                                if (file.exists()) {
                                    if (file.toString().contains(".doc") || file.toString().contains(".docx")) {
                                        // Word document
                                        getAdminAssignmentPOJO.getData().get(i).setDocDownloaded(true);

                                    } else if (file.toString().contains(".pdf")) {
                                        // PDF file
                                        getAdminAssignmentPOJO.getData().get(i).setPdfDownloaded(true);

                                    } else if (file.toString().contains(".xls") || file.toString().contains(".xlsx")) {
                                        // Excel file
                                        getAdminAssignmentPOJO.getData().get(i).setExcelFileDownloaded(true);

                                    } else if (file.toString().contains(".jpg")) {
                                        // jpg file
                                        getAdminAssignmentPOJO.getData().get(i).setImageDownloaded(true);

                                    } else if (file.toString().contains(".jpeg")) {
                                        // jpeg file
                                        getAdminAssignmentPOJO.getData().get(i).setImageDownloaded(true);

                                    } else if (file.toString().contains(".png")) {
                                        // png file
                                        getAdminAssignmentPOJO.getData().get(i).setImageDownloaded(true);

                                    } else if (file.toString().contains(".txt")) {
                                        // Text file
                                        getAdminAssignmentPOJO.getData().get(i).setTxtDownloaded(true);

                                    } else if (file.toString().contains(".csv")) {
                                        // csv file
                                        getAdminAssignmentPOJO.getData().get(i).setCsvFileDownloaded(true);

                                    } else if (file.toString().contains(".gif")) {
                                        // gif file
                                        getAdminAssignmentPOJO.getData().get(i).setGifFileDownloaded(true);

                                    } else if (file.toString().contains(".mp4") || file.toString().contains(".3gp")
                                            || file.toString().contains(".avi") || file.toString().contains(".flv") || file.toString().contains(".mov")
                                            || file.toString().contains(".m4a") || file.toString().contains(".mp3") || file.toString().contains(".wmv")
                                            || file.toString().contains(".ogg")) {
                                        // Audio or video file
                                        getAdminAssignmentPOJO.getData().get(i).setAudioVideoDownloaded(true);

                                    }else{
                                        // An existing file with none of the listed extensions gets
                                        // every downloaded flag cleared.
                                        getAdminAssignmentPOJO.getData().get(i).setImageDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setPdfDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setDocDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setTxtDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setExcelFileDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setCsvFileDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setAudioVideoDownloaded(false);
                                        getAdminAssignmentPOJO.getData().get(i).setGifFileDownloaded(false);
                                    }
                                } else {
                                    // When no local file exists, all flags are cleared so the row
                                    // is shown as not yet downloaded.
                                    getAdminAssignmentPOJO.getData().get(i).setImageDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setPdfDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setDocDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setTxtDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setExcelFileDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setCsvFileDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setAudioVideoDownloaded(false);
                                    getAdminAssignmentPOJO.getData().get(i).setGifFileDownloaded(false);
                                }
                            }

                            // The new items are added to whatever assignmentList already holds;
                            // nothing clears it on this path.
                            assignmentList.addAll(getAdminAssignmentPOJO.getData());

                            // The same list instance is stored under the section's int key, then
                            // the whole map is persisted.
                            assignmentsBySection.put((int) sectionId, assignmentList);
                            setAssignmentAdminDetailList(assignmentsBySection);
                            setAdapter();

                        } else {
                            setAdapter();
                            hideLoading();
                        }
                    } else {
                        setAdapter();
                        hideLoading();
                    }

                } else {
                    setAdapter();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<GetAdminAssignmentPOJO> call, Throwable t) {
                // On a network failure the current list is redrawn and a no-internet message is
                // shown.
                Log.e(TAG, "Throwable>>>>" + t.getMessage());
                setAdapter();
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    /**
     * For a non-empty list a new adapter is built on every call and the layout animation replays;
     * a null or empty list hides the RecyclerView and shows the "not found" label.
     */
    private void setAdapter() {
        if (assignmentList != null && assignmentList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            adminAssignmentAdapter = new AssignmentAdminAdapter(assignmentList, fileDownload);
            recycler_view.setAdapter(adminAssignmentAdapter);

            CommonUtils.runLayoutAnimation(recycler_view, mSelectedItem);

        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFileDownloadCall(String FileUrl, String FileName) {
        // Forwards to the static fragmentListner on TeacherActivity, which must already be set
        // when a row triggers a download.
        TeacherActivity.fragmentListner.getFileDownloadCall(FileUrl, FileName);

    }

    @Override
    public void getFileDownloadMp3(String position, String fileUrl) {
        // matches() needs the whole string to be digits, so "3" redraws row 3 while "" or "-1" is
        // ignored.
        if (position.matches("^[0-9]+")) {
            adminAssignmentAdapter.notifyItemChanged(Integer.valueOf(position));
        }
    }

    /**
     * Deletes myDir/name when it exists, attempts the delete a second time if the first returns
     * false, then redraws every row; adminAssignmentAdapter must already exist.
     */
    private void deleteFiles(String name) {
        File deleteFile = new File(myDir + File.separator + name);
        Log.d("FileDeleted", " " + deleteFile);
        if (deleteFile.exists()) {
            if (!deleteFile.delete()) {
                deleteFile.delete();
            }
        }
        adminAssignmentAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isInterNetConnected() {
        return isNetworkConnected();
    }

    @Override
    public void showMessage() {
        showMessage(getString(R.string.internet_not_available));
    }

    /**
     * Serializes the section map to JSON and stores it in preferences for the next visit.
     */
    public void setAssignmentAdminDetailList(HashMap<Integer, List<AdminAssignmentData>> data) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<Integer, List<AdminAssignmentData>>>() {
        }.getType();
        String json = gson.toJson(data, type);
        appPreferencesHelper.setAssignmentAdminDetailListResponse(json);

    }

    /**
     * Reads the cached section map back from preferences; onCreate substitutes an empty map when
     * this yields null.
     */
    public HashMap<Integer, List<AdminAssignmentData>> getAssignmentAdminDetailList() {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<Integer, List<AdminAssignmentData>>>() {
        }.getType();
        return gson.fromJson(appPreferencesHelper.getAssignmentAdminDetailListResponse(), type);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful send recreates the activity, which reruns onCreate and refetches the
        // section's assignments.
        if (resultCode == RESULT_OK) {
            recreate();

        }
    }

}
