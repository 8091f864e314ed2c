/*
 * Lists the students on one transport route, with the route id arriving as the "message" int
 * extra. When online it fetches the route's names, stores them in a JSON map in preferences keyed
 * by route id, and then fills the RecyclerView. When offline it reads that map back and shows the
 * entry for this route if one was saved. The signed-in user from preferences supplies the org and
 * academic ids for the request.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.drarevel.school.adapter.TransportStudentAdapter;
import com.drarevel.school.modal.TransportRouteStudentsName;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportStudentlistActivity extends BaseActivity {
    @BindView(R.id.studentview)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;
    private List<UserData> listSignInRes;
    private TransportStudentAdapter mAdapter;
    private TransportRouteStudentsName transportRouteStudentsName;
    private AppPreferencesHelper appPreferencesHelper;
    private UserData userData;
    /**
     * Mirrors the JSON map stored in preferences. Keys are route ids as strings; for example,
     * route 12 is stored under "12". This keeps one entry per route, and a later fetch overwrites
     * the earlier one.
     */
    HashMap<String, TransportRouteStudentsName> routeStudentsCache;
    int routeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_studentlist);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives 0, which is then used as the route id for both the request and the
        // cache key.
        routeId = intent.getIntExtra("message", 0);
        appPreferencesHelper = new AppPreferencesHelper(TransportStudentlistActivity.this, "drarevel_school_pref");
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = new Gson().fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        // Requires the saved sign-in JSON to hold at least one user, and the first user's ids are
        // used for the request.
        userData = listSignInRes.get(0);
        loadRouteStudents();
    }

    public void setAdapter(TransportRouteStudentsName studentsName) {
        // A null argument leaves the list untouched, so a route with no cached entry shows an
        // empty screen while offline.
        if (studentsName != null) {
            mAdapter = new TransportStudentAdapter(studentsName);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(llm);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(mAdapter);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void loadRouteStudents() {
        if (isNetworkConnected()) {
            showLoading();

            // The request runs asynchronously, and the loader shown just before it is hidden in
            // both callbacks.
            Call<TransportRouteStudentsName> call = new ApiClient().getClient().getTransportRouteStudentsName(userData.getOrgId(), userData.getAcademicId(), routeId, "NAMES");
            call.enqueue(new Callback<TransportRouteStudentsName>() {
                @Override
                public void onResponse(Call<TransportRouteStudentsName> call, Response<TransportRouteStudentsName> response) {
                    hideLoading();
                    // A null body, such as on an error status, hides the loader and changes
                    // nothing else: neither the cache nor the list.
                    if (response.body() != null) {
                        transportRouteStudentsName = response.body();
                        Gson gson = new Gson();
                        Type collectionType = new TypeToken<HashMap<String, TransportRouteStudentsName>>() {
                        }.getType();
                        // Reads the whole stored map, adds or replaces this route's entry and
                        // writes the whole map back, so entries for other routes are kept. If the
                        // stored value parses to null, a fresh map is started.
                        routeStudentsCache = gson.fromJson(appPreferencesHelper.getRoutedetail(), collectionType);
                        if (routeStudentsCache == null) {
                            routeStudentsCache = new HashMap<>();
                        }
                        Log.d("id ", routeId + "");
                        routeStudentsCache.put(routeId + "", transportRouteStudentsName);
                        appPreferencesHelper.setRoutedetail(gson.toJson(routeStudentsCache, collectionType));
                        Log.d("lo ", routeStudentsCache + "");
                        setAdapter(transportRouteStudentsName);


                    }
                }

                @Override
                public void onFailure(Call<TransportRouteStudentsName> call, Throwable t) {
                    // On failure the server is told unreachable; the cache is not read.
                    hideLoading();
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        } else {
            Toast.makeText(TransportStudentlistActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();

//Get the cached route details from SharedPreferences
            Type collectionType = new TypeToken<HashMap<String, TransportRouteStudentsName>>() {
            }.getType();
            routeStudentsCache = gson.fromJson(appPreferencesHelper.getRoutedetail(), collectionType);
            if (routeStudentsCache != null) {
                // Gets null when this route was never cached, and setAdapter then does nothing.
                transportRouteStudentsName = routeStudentsCache.get(routeId + "");
            } else {
                // The fresh map is not written back here; it only keeps the field non-null.
                routeStudentsCache = new HashMap<>();
            }
            setAdapter(transportRouteStudentsName);

        }
    }
}
