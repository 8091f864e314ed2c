package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.StaffListChatAdpater;
import com.drarevel.school.modal.StaffListModel;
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
 * The school's staff; a tap opens StaffDetailsActivity with "staffid" and "staffname".
 */
public class StaffListActivity extends BaseActivity implements StaffListChatAdpater.CallBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_section_list);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView nodatatext = findViewById(R.id.nodatatext);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.staff);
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
        new ApiClient().getClient().getStaffList(listSignInRes.get(0).getOrgId()).enqueue(new Callback<List<StaffListModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<StaffListModel>> call, @NonNull Response<List<StaffListModel>> response) {
                hideLoading();
                List<StaffListModel> staff = response.body();
                boolean empty = staff == null || staff.isEmpty();
                nodatatext.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) {
                    recyclerView.setAdapter(new StaffListChatAdpater(StaffListActivity.this, staff, StaffListActivity.this));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StaffListModel>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    @Override
    public void setChatActivity(StaffListModel staffListModel) {
        startActivity(new Intent(this, StaffDetailsActivity.class)
                .putExtra("staffid", staffListModel.getStaff_Id()).putExtra("staffname", staffListModel.getStaff_name()));
    }
}
