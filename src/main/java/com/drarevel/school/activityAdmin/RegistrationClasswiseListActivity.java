package com.drarevel.school.activityAdmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.adapter.RegistrationClassWiseListAdapter;
import com.drarevel.school.modal.RegistrationCLassListModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registrations and admissions counted per class. Tapping a count opens that class's names:
 * RegistrationStudentsListActivity with "classId" and "position" (1 registrations, 0 admissions).
 */
public class RegistrationClasswiseListActivity extends BaseActivity implements RegistrationClassWiseListAdapter.Callback {
    private RecyclerView recyclerView;
    private TextView tvNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_classwise_list);
        recyclerView = findViewById(R.id.recycler_view);
        tvNotFound = findViewById(R.id.tvNotFound);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.registration);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        showLoading();
        new ApiClient().getClient().getclassWiseRegistration(listSignInRes.get(0).getOrgId(), listSignInRes.get(0).getAcademicId()).enqueue(new Callback<RegistrationCLassListModel>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationCLassListModel> call, @NonNull Response<RegistrationCLassListModel> response) {
                hideLoading();
                RegistrationCLassListModel model = response.body();
                boolean empty = model == null || model.getData() == null || model.getData().isEmpty();
                tvNotFound.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) {
                    recyclerView.setAdapter(new RegistrationClassWiseListAdapter(RegistrationClasswiseListActivity.this, model, RegistrationClasswiseListActivity.this));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegistrationCLassListModel> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    @Override
    public void getSelectedData(RegistrationCLassListModel.Data data, int card) {
        startActivity(new Intent(this, RegistrationStudentsListActivity.class)
                .putExtra("classId", data.getClass_Id()).putExtra("position", card));
    }
}
