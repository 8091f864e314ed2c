/*
 * Lists the area data fetched with the "AREASTUDENTCOUNT" action for the first stored sign-in
 * user's org and academic ids, and opens the detail screen for a tapped area. When online, the
 * response replaces a single JSON copy in preferences; when offline, that copy is parsed instead.
 * Both paths end in setAdapter, which toggles between the list and a no-data text. Row taps read
 * positions from the areaWiseModal field that also feeds the adapter.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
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
import com.drarevel.school.adapter.AreaWiseAdapter;
import com.drarevel.school.modal.AreaWiseModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.RecyclerItemClickListener;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaWiseActivity extends BaseActivity {

    @BindView(R.id.area_wise)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;
    @BindView(R.id.nodatatext)
    TextView nodatatext;
    private List<UserData> listSignInRes;
    private UserData userData;
    private AreaWiseAdapter mAdapter;
    /**
     * Set by each response or cache read. The click handler indexes its data list by row position,
     * matching the list given to the adapter.
     */
    private AreaWiseModal areaWiseModal;
    private AppPreferencesHelper appPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_wise);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type signInType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);
        // At least one signed-in user must be stored, as get(0) is taken without a check.
        userData = listSignInRes.get(0);
        sendResponse();
    }

    public void setAdapter(AreaWiseModal areaWiseModal) {
        // A null modal, null data and an empty list all fall to the no-data branch. INVISIBLE
        // hides a view while keeping its layout space.
        if (areaWiseModal != null && areaWiseModal.getData() != null && areaWiseModal.getData().size() > 0) {
            nodatatext.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new AreaWiseAdapter(areaWiseModal);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(mAdapter);
            setRecycleItemTouchListener();
        } else {
            nodatatext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }


    private void setRecycleItemTouchListener() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(AreaWiseActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {

                Intent intent = new Intent(AreaWiseActivity.this, AreaDetailActivity.class);
                // The row's point id becomes the "message" extra, which AreaDetailActivity reads
                // as the area id for its request and cache key. Long presses do nothing.
                intent.putExtra("message", areaWiseModal.getData().get(position).getPoint_Id());
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }


    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }


    public void sendResponse() {
        if (isNetworkConnected()) {
            showLoading();
            Call<AreaWiseModal> call = new ApiClient().getClient().getareaWiseModal(userData.getOrgId(), userData.getAcademicId(), "AREASTUDENTCOUNT");
            call.enqueue(new Callback<AreaWiseModal>() {
                @Override
                public void onResponse(@NonNull Call<AreaWiseModal> call, @NonNull Response<AreaWiseModal> response) {


                    hideLoading();
                    // A null body only hides the loader; the cached copy and the screen stay
                    // unchanged.
                    if (response.body() != null) {
                        areaWiseModal = response.body();
                        Gson gson = new Gson();
                        Type type = new TypeToken<AreaWiseModal>() {
                        }.getType();
                        // Stored with the same TypeToken the offline branch parses with, so each
                        // online response replaces the previous copy entirely.
                        String json = gson.toJson(areaWiseModal, type);
                        appPreferencesHelper.setAreawise(json);
                        setAdapter(areaWiseModal);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AreaWiseModal> call, @NonNull Throwable t) {
                    hideLoading();
                    // A failure leaves the screen and the cached copy unchanged.
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            Type type = new TypeToken<AreaWiseModal>() {
            }.getType();
            // If the parse gives null, setAdapter shows the no-data text rather than the list.
            areaWiseModal = gson.fromJson(appPreferencesHelper.getAreawise(), type);
            setAdapter(areaWiseModal);
        }
    }

}
