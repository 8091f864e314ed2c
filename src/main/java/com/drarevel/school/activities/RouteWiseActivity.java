/*
 * Shows the transport routes for the signed-in user's organisation and academic year, and opens a
 * route's student list when its row is tapped. onCreate reads the first stored sign-in entry and
 * calls sendResponse. With no network, sendResponse shows the last route details saved in
 * preferences. Otherwise it fetches them, saves the whole response as JSON and passes it to
 * setAdapter. setAdapter switches between the list and a no-data text and attaches the row click
 * handler.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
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
import com.drarevel.school.adapter.TransportRouteAdapter;
import com.drarevel.school.adapter.TransportStudentAdapter;
import com.drarevel.school.modal.TransportRouteDetails;
import com.drarevel.school.modal.TransportRouteStudentsName;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.RecyclerItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteWiseActivity extends BaseActivity {
    @BindView(R.id.route_wise)
    RecyclerView recyclerView;
    private TransportStudentAdapter transportStudentAdapter;
    @BindView(R.id.nodatatext)
    TextView nodatatext;
    @BindView(R.id.img_back)
    ImageButton img_back;
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_wise);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gsonn = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        // Precondition: a stored sign-in response with at least one entry must exist, or get(0)
        // fails.
        listSignInRes = gsonn.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        userData = listSignInRes.get(0);
        sendResponse();
    }

    private TransportRouteDetails transportRouteDetails;
    private ArrayList<TransportRouteStudentsName> stringArrayList = new ArrayList<>();
    private TransportRouteAdapter mAdapter;

    public void setAdapter(TransportRouteDetails transportRouteDetails) {
        // All three checks are needed: a null response, a null data list and an empty data list
        // each lead to the no-data text.
        if (transportRouteDetails != null && transportRouteDetails.getData() != null && transportRouteDetails.getData().size() > 0) {
            nodatatext.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new TransportRouteAdapter(transportRouteDetails);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(mAdapter);
            // The click handler is attached only when there are rows to tap.
            setRecycleItemTouchListener();
        } else {
            nodatatext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }


    public void sendResponse() {
        // Offline there is one saved copy of the whole route details, not one per key. If none was
        // saved, Gson gives null and setAdapter shows the no-data text.
        if (!isNetworkConnected()) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            Type routeDetailsType = new TypeToken<TransportRouteDetails>() {
            }.getType();
            transportRouteDetails = gson.fromJson(appPreferencesHelper.getRoutewise(), routeDetailsType);
            setAdapter(transportRouteDetails);
        } else {
            showLoading();
            // The org and academic ids come from the first sign-in entry, and the third argument
            // is the literal "READ".
            new ApiClient().getClient().getTransportRouteDetails(userData.getOrgId(), userData.getAcademicId(), "READ").
                    enqueue(new Callback<TransportRouteDetails>() {
                        @Override
                        public void onResponse(Call<TransportRouteDetails> call, Response<TransportRouteDetails> response) {
                            hideLoading();
                            // A null body, as Retrofit gives for an error status, only hides the
                            // loader and leaves the screen and the saved copy unchanged.
                            if (response.body() != null) {
                                transportRouteDetails = response.body();
                                Gson gson = new Gson();
                                Type routeDetailsType = new TypeToken<TransportRouteDetails>() {
                                }.getType();
                                String json = gson.toJson(transportRouteDetails, routeDetailsType);
                                // Overwrites the previous saved copy, so the offline view shows
                                // the last successful response.
                                appPreferencesHelper.setRoutewise(json);
                                setAdapter(transportRouteDetails);
                            }
                        }

                        @Override
                        public void onFailure(Call<TransportRouteDetails> call, Throwable t) {
                            hideLoading();
                            showMessage(getString(R.string.server_not_reached));
                        }
                    });
        }
    }

    private void setRecycleItemTouchListener() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position indexes the same data list the adapter was built from, and that
                // route's id is sent under the key "message".
                Intent intent = new Intent(RouteWiseActivity.this, TransportStudentlistActivity.class);
                intent.putExtra("message", transportRouteDetails.getData().get(position).getRoute_Id());
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }
}
