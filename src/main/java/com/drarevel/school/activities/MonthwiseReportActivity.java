/*
 * Loads the month-wise report for a class and section passed in the intent and shows it as a list,
 * or shows a no-data text instead. onCreate reads the ids and the signed-in user, sets month_id to
 * the current month, then either reads the offline cache or calls sendResponse. Tapping the month
 * label opens a date picker; the chosen month updates month_id and the label, then triggers
 * sendResponse again. Each successful response is merged into the shared monthwiseCache map,
 * written back to preferences and passed to setAdapter.
 */
package com.drarevel.school.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.MonthwisereportAdapter;
import com.drarevel.school.modal.MonthwisereportModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the month-wise report for one class and section. Each fetched list is cached in
 * preferences under the class id, section id and month joined as text, and that cache is what is
 * shown when there is no network.
 */
public class MonthwiseReportActivity extends BaseActivity {
    public static final String TAG = MonthwiseReportActivity.class.getSimpleName();
    @BindView(R.id.month_wise)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;
    @BindView(R.id.nodatatext2)
    TextView nodatatext;
    @BindView(R.id.tvDate)
    TextView tvDate;
    private AppPreferencesHelper appPreferencesHelper;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    Calendar calendar;
    private List<MonthwisereportModal> monthwisereportModal;
    private List<UserData> listSignInRes;
    private MonthwisereportAdapter mAdapter;
    private UserData userData;
    private String new_month, new_day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthwise_report);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras default to 0. Both ids go into the request and into the cache key, so
        // they must match what earlier cache entries used.
        classId = intent.getIntExtra("classId", 0);
        section_Id = intent.getIntExtra("section_Id", 0);
        tvClassName.setText(intent.getStringExtra("sectionName"));
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gsonn = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        // Precondition: preferences must hold a stored sign-in response with at least one entry,
        // otherwise get(0) fails. The first entry supplies the org, academic and student ids for
        // every request.
        listSignInRes = gsonn.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        userData = listSignInRes.get(0);

        tvDate.setText(getString(R.string.month)+": " + CommonUtils.getCurrentMonthForAttendance());
        calendar = Calendar.getInstance();
        month_id = calendar.get(Calendar.MONTH);

        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. March reads 2 and becomes 3,
        // the same numbering onDateSet produces and the cache key uses.
        month_id = month_id + 1;
        // Offline, only the current month can be shown, and only from the cache. Online,
        // sendResponse fetches it and refreshes the cache.
        if (!isNetworkConnected()) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            Type cacheType = new TypeToken<HashMap<String, List<MonthwisereportModal>>>() {
            }.getType();
            monthwiseCache = gson.fromJson(appPreferencesHelper.getmonthwise(), cacheType);
            if (monthwiseCache != null) {
                // The cache key is the two ids and the month joined with dashes, so class 3 with
                // section 12 in March gives "3-12-3".
                monthwisereportModal = monthwiseCache.get(classId + "-" + section_Id + "-" + month_id);
            } else {
                monthwiseCache = new HashMap<>();
            }
            // A null list, from no stored map or no entry for this key, makes setAdapter show the
            // no-data text.
            setAdapter(monthwisereportModal);

        } else
            sendResponse();
    }


    /**
     * Each call builds a new adapter and layout manager, replacing what the list showed. A null or
     * empty list hides the list and shows nodatatext instead.
     */
    public void setAdapter(List<MonthwisereportModal> monthwisereportModal) {
        if (monthwisereportModal != null && monthwisereportModal.size() > 0) {
            nodatatext.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new MonthwisereportAdapter(this, monthwisereportModal);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            nodatatext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    HashMap<String, List<MonthwisereportModal>> monthwiseCache;
    int classId;
    int section_Id;
    private int month_id;

    @OnClick(R.id.tvDate)
    public void FromDate() {
        showDatePickerDialog("From_Date");
    }


    /**
     * The picker opens at the date held in calendar, which onCreate fills with the current time.
     * The tag is handed on to setDateWithTagName once a date is chosen.
     */
    public void showDatePickerDialog(final String tag) {
        DatePickerDialog dialog;
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(MonthwiseReportActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month also counts from 0. Choosing September gives 8, so month_id
                // becomes 9 and new_month "09". November gives "11" with no padding.
                month_id = monthOfYear + 1;
                if (month_id < 10)
                    new_month = "0" + String.valueOf(month_id);
                else new_month = String.valueOf(month_id);
                if (dayOfMonth < 10)
                    new_day = "0" + String.valueOf(dayOfMonth);
                else new_day = String.valueOf(dayOfMonth);

                setDateWithTagName(tag, new_month + "-" + year);
                Log.d("new_month", "" + new_month);
                sendResponse();
            }
        }, year, month, day);
        // Capping the picker one second before now keeps future dates, and so future months, out
        // of reach.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }


    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    private void setDateWithTagName(String tag, String date) {
        if (tag.equals("From_Date")) {
            tvDate.setText(getString(R.string.month)+": " + date);
        }

    }

    /**
     * Reads classId, section_Id and month_id when called, so the request matches the most recently
     * picked month. Retrofit on Android runs these callbacks on the main thread, so they can
     * update views directly.
     */
    public void sendResponse() {
        showLoading();
        new ApiClient().getClient().getmonthwisereport(userData.getOrgId(), userData.getAcademicId(), classId, section_Id, month_id, userData.getStudentId()).enqueue(new Callback<List<MonthwisereportModal>>() {
            @Override
            public void onResponse(Call<List<MonthwisereportModal>> call, Response<List<MonthwisereportModal>> response) {
                hideLoading();
                // A null body, as Retrofit gives for an error status, only hides the loader; the
                // old list and cache stay as they were.
                if (response.body() != null) {
                    monthwisereportModal = response.body();
                    Gson gson = new Gson();
                    Type cacheType = new TypeToken<HashMap<String, List<MonthwisereportModal>>>() {
                    }.getType();
                    // The stored map is read again before writing, so entries for other class,
                    // section and month keys survive. put replaces any earlier entry for the same
                    // key.
                    monthwiseCache = gson.fromJson(appPreferencesHelper.getmonthwise(), cacheType);
                    if (monthwiseCache == null) {
                        monthwiseCache = new HashMap<>();
                    }
                    monthwiseCache.put(classId + "-" + section_Id + "-" + month_id, monthwisereportModal);
                    String json = gson.toJson(monthwiseCache, cacheType);
                    appPreferencesHelper.setmonthwise(json);
                    setAdapter(monthwisereportModal);
                }
            }

            @Override
            public void onFailure(Call<List<MonthwisereportModal>> call, Throwable t) {
                hideLoading();
                // On failure the list on screen is left unchanged and nothing is cached.
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }
}
