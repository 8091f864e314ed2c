/*
 * Shows a report for one class section in a list. The class and section ids come from the
 * launching intent, and the organisation and academic ids come from the first stored sign-in
 * record. When online it requests the report, adds it to a JSON map of reports kept in
 * preferences, and binds it. When offline it reads that map back and binds the entry for the same
 * ids if one exists. Both paths end in setAdapter, which ignores a null report so the list stays
 * empty.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.ClassDetailAdapter;
import com.drarevel.school.modal.ClassDetailModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.studentview)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;



    private AppPreferencesHelper appPreferencesHelper;

    private List<UserData> listSignInRes;
    private UserData userData;

    /**
     * Filled from the "message" and "message1" extras, or 0 when an extra is absent; together they
     * form the cache key.
     */
    int classId;
    int sectionId;
    private ClassDetailModal classDetailModal;
    private ClassDetailAdapter mAdapter;

    /**
     * Maps a "class-section" key to a report. It is reloaded from preferences on each use, so
     * reports saved for other sections survive each new save.
     */
    HashMap<String, ClassDetailModal> classDetailCache ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        classId = intent.getIntExtra("message", 0);
        sectionId = intent.getIntExtra("message1", 0);

        // The sign-in response and the report cache are both read from this preference file, so
        // the name must match the one used where they are written.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");

        Type signInType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = (new Gson()).fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);

        // The first record in the stored sign-in list supplies the organisation and academic ids
        // sent with the request.
        userData = listSignInRes.get(0);
        sendResponse();

    }

    public void setAdapter(ClassDetailModal classDetailModal) {
        // A null report means there was no network result and no cached entry; nothing is bound,
        // and any previous adapter stays in place.
        if (classDetailModal!=null) { mAdapter = new ClassDetailAdapter(classDetailModal);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        }

    }


    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void sendResponse() {

        if (isNetworkConnected()) {
            showLoading();
            // The request is asynchronous; the views change only inside the callbacks, after
            // hideLoading.
            new ApiClient().getClient().getclassDetailModal(userData.getOrgId(), userData.getAcademicId(),classId,sectionId, "CLASSREPORTWISE").enqueue(new Callback<ClassDetailModal>() {
                @Override
                public void onResponse(Call<ClassDetailModal> call, Response<ClassDetailModal> response) {
                    hideLoading();
                    // A response with no body, as Retrofit gives for a non-success status, leaves
                    // the screen unchanged apart from hiding the loader.
                    if (response.body() != null) {
                        classDetailModal = response.body();
                        Gson gson = new Gson();
                        Type cacheType = new TypeToken<HashMap<String, ClassDetailModal>>() {
                        }.getType();
                        // The existing map is read first and the new report is put into it, rather
                        // than saving a fresh map, so entries for other class sections are kept.
                        classDetailCache = gson.fromJson(appPreferencesHelper.getClassdetail(), cacheType);
                        // If nothing usable has been stored yet, Gson returns null, so a new map
                        // is started.
                        if(classDetailCache==null){
                            classDetailCache = new HashMap<>();
                        }
                        // The key is the two ids joined as text with a dash. For example, class 12
                        // and section 3 give "12-3".
                        classDetailCache.put(""+classId+"-"+sectionId,classDetailModal);
                        String json = gson.toJson(classDetailCache, cacheType);
                        appPreferencesHelper.setClassdetail(json);
                        setAdapter(classDetailModal);
                    }
                }

                @Override
                public void onFailure(Call<ClassDetailModal> call, Throwable t) {
                    hideLoading();
                    // On a network or parsing failure only a message is shown; the cache is not
                    // consulted on this path.
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();

            Gson gson = new Gson();

            Type cacheType = new TypeToken<HashMap<String, ClassDetailModal>>() {
            }.getType();
            classDetailCache = gson.fromJson(appPreferencesHelper.getClassdetail(), cacheType);
            if(classDetailCache!=null){
                // Looks up the same "class-section" key that the online path writes. A section
                // never loaded online gives null, which setAdapter skips.
                classDetailModal=classDetailCache.get(""+classId+"-"+sectionId);

            }else {
                // The empty map only lives in the field; nothing is written back to preferences on
                // this path.
                classDetailCache = new HashMap<>();
            }
            setAdapter(classDetailModal);

        }

    }

}
