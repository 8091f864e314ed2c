/*
 * Shows one section's assignments on an admin screen by first publishing the list cached in
 * preferences, then asking the server for newer ones. New rows from a successful response are
 * merged by assignment id into that same list object. The whole map is then saved back, the list
 * is published again, and the response's last row is exposed through lastDate. Each publish
 * recomputes the downloaded flags from files on disk. loading is true while a request is
 * outstanding.
 */
package com.drarevel.school.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drarevel.school.R;
import com.drarevel.school.modal.AdminAssignmentData;
import com.drarevel.school.modal.GetAdminAssignmentPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The assignments of a section. Only those newer than the last one seen are fetched, so the ones
 * already seen are kept in preferences (AssignmentAdminDetailListResponse, by section id) and the
 * new ones are added to them.
 */
public class AssigmentAdminViewModel extends AndroidViewModel {
    /**
     * setValue needs the main thread, and Retrofit on Android delivers enqueue callbacks there.
     */
    private final MutableLiveData<List<AdminAssignmentData>> assignments = new MutableLiveData<>();
    /**
     * Holds the last row of the latest accepted response, not a date string.
     */
    private final MutableLiveData<AdminAssignmentData> lastDate = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final AppPreferencesHelper appPreferencesHelper;
    /**
     * The TypeToken keeps the generic type, so Gson rebuilds Integer keys and AdminAssignmentData
     * rows instead of generic maps.
     */
    private final Type storeType = new TypeToken<HashMap<Integer, List<AdminAssignmentData>>>() {
    }.getType();

    public AssigmentAdminViewModel(@NonNull Application application) {
        super(application);
        // Shares its store with any other helper that uses this file name.
        appPreferencesHelper = new AppPreferencesHelper(application, "drarevel_school_pref");
    }

    public void getAssignmentsFroAdmin(int orgId, int academicId, long sectionId, String lastDate) {
        final HashMap<Integer, List<AdminAssignmentData>> store = readStore();
        // The long section id is narrowed to int to match the map keys. This list object is later
        // mutated and saved by the callback.
        final List<AdminAssignmentData> list = store.containsKey((int) sectionId) ? store.get((int) sectionId) : new ArrayList<>();
        // Cached rows appear before the network answers.
        publish(list);
        loading.setValue(true);
        new ApiClient().getClient().getAssignmentsFroAdmin(orgId, academicId, sectionId, lastDate).enqueue(new Callback<GetAdminAssignmentPOJO>() {
            @Override
            public void onResponse(Call<GetAdminAssignmentPOJO> call, Response<GetAdminAssignmentPOJO> response) {
                loading.setValue(false);
                GetAdminAssignmentPOJO body = response.body();
                // Needs code "0", status "True" (case sensitive) and non-empty data; otherwise the
                // cache and lastDate are left unchanged.
                if (body != null && "0".equals(body.getResponseCode()) && "True".equals(body.getResponseStatus()) && !body.getData().isEmpty()) {
                    for (AdminAssignmentData data : body.getData()) {
                        // If an id is already cached, the cached row is kept and the server's copy
                        // is dropped.
                        if (!contains(list, data.getAssignment_Id())) {
                            list.add(data);
                        }
                    }
                    store.put((int) sectionId, list);
                    // Rewrites the map for every section, not just this one.
                    appPreferencesHelper.setAssignmentAdminDetailListResponse(new Gson().toJson(store, storeType));
                    publish(list);
                    // Takes the last row by response order.
                    AssigmentAdminViewModel.this.lastDate.setValue(body.getData().get(body.getData().size() - 1));
                }
            }

            @Override
            public void onFailure(Call<GetAdminAssignmentPOJO> call, Throwable t) {
                // The cached list stays shown on failure.
                loading.setValue(false);
            }
        });
    }

    private static boolean contains(List<AdminAssignmentData> list, int assignmentId) {
        for (AdminAssignmentData data : list) {
            if (data.getAssignment_Id() == assignmentId) {
                return true;
            }
        }
        return false;
    }

    private HashMap<Integer, List<AdminAssignmentData>> readStore() {
        HashMap<Integer, List<AdminAssignmentData>> store = new Gson().fromJson(appPreferencesHelper.getAssignmentAdminDetailListResponse(), storeType);
        // Gson returns null for a null string, so the first run starts with an empty map.
        return store == null ? new HashMap<>() : store;
    }

    /** Shows the list with each row's downloaded flag as the files on disk tell. */
    private void publish(List<AdminAssignmentData> list) {
        for (AdminAssignmentData data : list) {
            // A null file name is treated as empty, so every flag is false.
            String name = data.getFileName() == null ? "" : data.getFileName();
            boolean on = !name.isEmpty() && localFile(getApplication(), name).exists();
            String folder = typeFolder(getApplication(), name);
            // Matches substrings, so "notes.docx" also counts as a .doc.
            data.setDocDownloaded(on && name.contains(".doc"));
            data.setPdfDownloaded(on && name.contains(".pdf"));
            data.setExcelFileDownloaded(on && name.contains(".xls"));
            data.setTxtDownloaded(on && name.contains(".txt"));
            data.setCsvFileDownloaded(on && name.contains(".csv"));
            data.setImageDownloaded(on && folder.equals(getApplication().getString(R.string.app_name_images)));
            data.setGifFileDownloaded(on && folder.equals(getApplication().getString(R.string.app_name_gif)));
            // Audio and video share one flag.
            data.setAudioVideoDownloaded(on && (folder.equals(getApplication().getString(R.string.app_name_video)) || folder.equals(getApplication().getString(R.string.app_name_audio))));
        }
        // Republishes the same list instance, so observers receive the same object.
        assignments.setValue(list);
    }

    /** The folder under the app's folder that a file of this name goes to, as AssignmentDetailStaff looks for it. */
    public static String typeFolder(Context context, String filename) {
        // The first matching branch wins: "a.m4a" goes to the video folder, and "x.mp4.pdf" goes
        // to docs.
        if (filename.contains(".doc") || filename.contains(".xls") || filename.contains(".pdf") || filename.contains(".txt") || filename.contains(".csv")) {
            return context.getString(R.string.app_name_docs);
        } else if (filename.contains(".jpg") || filename.contains(".jpeg") || filename.contains(".png")) {
            return context.getString(R.string.app_name_images);
        } else if (filename.contains(".gif")) {
            return context.getString(R.string.app_name_gif);
        } else if (filename.contains(".mp4") || filename.contains(".3gp") || filename.contains(".avi") || filename.contains(".flv") || filename.contains(".mov") || filename.contains(".m4a")) {
            return context.getString(R.string.app_name_video);
        } else if (filename.contains(".mp3") || filename.contains(".wmv") || filename.contains(".ogg")) {
            return context.getString(R.string.app_name_audio);
        }
        // Unknown types give "", which places the file directly in the app folder.
        return "";
    }

    public static File localFile(Context context, String filename) {
        String folder = typeFolder(context, filename);
        // Resolves to the external files directory for app_name, then the type folder, then the
        // file name.
        return new File(context.getExternalFilesDir(context.getString(R.string.app_name)), folder.isEmpty() ? filename : folder + "/" + filename);
    }

    /**
     * Arguments do not select anything; the list arrives only after getAssignmentsFroAdmin is
     * called.
     */
    public LiveData<List<AdminAssignmentData>> getAssignmentBy(long organizationId, long academicId, long classMasterId) {
        return assignments;
    }

    public LiveData<AdminAssignmentData> getLastDate(long sectionId) {
        return lastDate;
    }

    /**
     * Goes true when a request starts and false when either callback runs.
     */
    public LiveData<Boolean> getLoadingState() {
        return loading;
    }
}
