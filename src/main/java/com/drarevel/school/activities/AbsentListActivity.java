/*
 * Lists the students absent on one date, using the org and academic ids of the first signed-in
 * user stored in preferences. Every load() shows a date in dd-MM-yyyy form on the label, then
 * requests that date's list from the server, converted by CommonUtils. Choosing a date in the
 * picker calls load() again, so a new result replaces the list for the previous date. The adapter
 * calls back into callNumber, which opens the dialer with the given number.
 */
package com.drarevel.school.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.AbsentListAdapter;
import com.drarevel.school.modal.AbsentListPojo;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students absent on a date (today, or one picked on tvDate); the call button dials the
 * family's number.
 */
public class AbsentListActivity extends BaseActivity implements AbsentListAdapter.Callback {
    private RecyclerView recyclerView;
    private TextView nodatatext;
    private TextView tvDate;
    /**
     * Set in onCreate before the first load(). load() reads its org and academic ids on every
     * request.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_list);
        recyclerView = findViewById(R.id.recycler_view);
        nodatatext = findViewById(R.id.nodatatext);
        tvDate = findViewById(R.id.tvDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.header_title)).setText(R.string.absent_list);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(AbsentListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, so one is added. Day 5 with month 2 gives
                        // "05-03-" followed by the year.
                        load(String.format(Locale.US, "%02d-%02d-%d", day, month + 1, year));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // The latest selectable moment is one second before now, so future days cannot be
                // chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dialog.show();
            }
        });
        // This is the list LoginActivity stores after a non-empty sign-in answer. Its first user
        // supplies the ids.
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        userData = listSignInRes.get(0);
        load(CommonUtils.getCurrentDateForAttendance());
    }

    /** date is dd-MM-yyyy, as the label shows it. */
    private void load(String date) {
        // The label is updated before the network check, so it shows the chosen date even when the
        // request is skipped.
        tvDate.setText(getString(R.string.date) + ": " + date);
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        showLoading();
        // The server receives the date as converted by CommonUtils.convertDateStringFormat5, not
        // in the label's form.
        new ApiClient().getClient().getAbsentList(userData.getOrgId(), userData.getAcademicId(), CommonUtils.convertDateStringFormat5(date)).enqueue(new Callback<List<AbsentListPojo>>() {
            @Override
            public void onResponse(@NonNull Call<List<AbsentListPojo>> call, @NonNull Response<List<AbsentListPojo>> response) {
                hideLoading();
                List<AbsentListPojo> list = response.body();
                // A missing body counts as empty. The adapter is then set to null, so rows of the
                // previous date do not stay on screen under the new label.
                boolean empty = list == null || list.isEmpty();
                nodatatext.setVisibility(empty ? View.VISIBLE : View.GONE);
                recyclerView.setAdapter(empty ? null : new AbsentListAdapter(AbsentListActivity.this, list, AbsentListActivity.this));
            }

            @Override
            public void onFailure(@NonNull Call<List<AbsentListPojo>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    @Override
    public void callNumber(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
