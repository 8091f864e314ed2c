/*
 * Shows the student details of one area, named by the int extra "message". onCreate parses the
 * stored sign-in JSON and keeps its first user, whose org and academic ids go with the request.
 * When online, sendResponse fetches the details, merges them into a per-area map stored as JSON in
 * preferences, and shows them. When offline, it shows that map's entry for this id instead.
 * setAdapter is the only place the list is filled, and it ignores null.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.drarevel.school.adapter.AreaDetailAdapter;
import com.drarevel.school.modal.AreaDetailModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaDetailActivity extends BaseActivity {

    @BindView(R.id.studentview)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;
    private List<UserData> listSignInRes;
    private UserData userData;
    private AreaDetailAdapter mAdapter;
    private AreaDetailModal areaDetailModal;
    private AppPreferencesHelper appPreferencesHelper;
    /**
     * Area id from the "message" extra, 0 when the extra is absent. It is sent with the request
     * and, as a decimal string such as "12", used as the cache key.
     */
    int id;
    // Cached area details keyed by area id, for offline use
    HashMap<String, AreaDetailModal> areaDetailCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getIntExtra("message", 0);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type signInType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);
        // The sign-in list must hold at least one entry, since get(0) is taken without a check.
        userData = listSignInRes.get(0);
        sendResponse();

    }

    /**
     * Wraps the whole modal in a new adapter and attaches a vertical linear layout with divider
     * lines. A null modal leaves the list untouched.
     */
    public void setAdapter(AreaDetailModal areaDetailModal) {
        if (areaDetailModal != null) {
            mAdapter = new AreaDetailAdapter(areaDetailModal);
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
            Call<AreaDetailModal> call = new ApiClient().getClient().getareaDetailModal(userData.getOrgId(), userData.getAcademicId(), id, "AREASTUDENTDETAIL");
            call.enqueue(new Callback<AreaDetailModal>() {
                @Override
                public void onResponse(@NonNull Call<AreaDetailModal> call, @NonNull Response<AreaDetailModal> response) {


                    hideLoading();
                    // A null body only hides the loader: nothing is cached and the list stays
                    // empty.
                    if (response.body() != null) {
                        areaDetailModal = response.body();
                        Gson gson = new Gson();
                        Type type = new TypeToken<HashMap<String, AreaDetailModal>>() {
                        }.getType();
                        // The stored map is read back in full, or started empty when nothing
                        // parses, so each call adds or replaces only the key for this id. For
                        // example, fetching area 12 overwrites "12" and keeps the other areas'
                        // entries before the whole map is written back.
                        areaDetailCache = gson.fromJson(appPreferencesHelper.getAreadetail(), type);
                        if(areaDetailCache == null)
                            areaDetailCache = new HashMap<>();
                        areaDetailCache.put("" +  id,areaDetailModal);
                        String json = gson.toJson(areaDetailCache, type);
                        appPreferencesHelper.setAreadetail(json);
                        setAdapter(areaDetailModal);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AreaDetailModal> call, @NonNull Throwable t) {
                    hideLoading();
                    // On a network failure the list stays as it was and the cache is not touched.
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, AreaDetailModal>>() {
            }.getType();
            areaDetailCache = gson.fromJson(appPreferencesHelper.getAreadetail(), type);
            if (areaDetailCache != null) {
                // This uses the same string key as when saving. An area never fetched online gives
                // null, so setAdapter shows nothing.
                areaDetailModal = areaDetailCache.get("" + id);
            } else
                areaDetailCache = new HashMap<>();
            setAdapter(areaDetailModal);

        }
    }

}
