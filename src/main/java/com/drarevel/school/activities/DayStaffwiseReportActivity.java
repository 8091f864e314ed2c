/*
 * Shows one day's staff attendance for the signed-in organisation. It starts on the current date
 * and lets the user pick an earlier one. The text in tvDate is the single source for each request:
 * after every change, the label is stripped, converted by CommonUtils and sent. Online results are
 * saved as JSON in preferences and bound; offline, the saved report is bound once at start.
 * Through DayStaffAdapter.Callback, the adapter reports present and absent totals back into the
 * header views.
 */
package com.drarevel.school.activities;

import android.app.DatePickerDialog;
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
import com.drarevel.school.adapter.DayStaffAdapter;
import com.drarevel.school.modal.DayStaffModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayStaffwiseReportActivity extends BaseActivity implements DayStaffAdapter.Callback {
    public static final String TAG = DayStaffwiseReportActivity.class.getSimpleName();

    @BindView(R.id.img_back)
    ImageButton img_back;

    @BindView(R.id.present)
    TextView present;
    @BindView(R.id.absent)
    TextView absent;
    @BindView(R.id.halfDay)
    TextView halfDay;
    @BindView(R.id.tvClassName)
    TextView tvClassName;

    @BindView(R.id.nodatatext1)
    TextView nodatatext;

    @BindView(R.id.day_wise)
    RecyclerView recyclerView;


    @BindView(R.id.tvDate)
    TextView tvDate;


    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;


    /**
     * Zero-padded month and day from the last date the user picked; they only feed the label text.
     */
    private String new_month;
    private String new_day;

    private DayStaffModal dayStaffModal;
    private DayStaffAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_staffwise_report);
        ButterKnife.bind(this);
        Type signInType = new TypeToken<List<UserData>>() {
        }.getType();

        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        listSignInRes = (new Gson()).fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);
        userData = listSignInRes.get(0);
        // The label is "Date: " followed by today's date. The same shape is rebuilt after each
        // pick, so the text can be parsed back before every request.
        tvDate.setText(getString(R.string.date)+": "+CommonUtils.getCurrentDateForAttendance());

        // Offline, the last saved report is shown whatever date it was for, and no request is
        // made.
        if (!isNetworkConnected()) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            Type dayStaffModalType = new TypeToken<DayStaffModal>() {
            }.getType();
            dayStaffModal = gson.fromJson(appPreferencesHelper.getDaystaff(), dayStaffModalType);
            setAdapter(dayStaffModal);
        } else {
            // Strips the "Date:" prefix to recover the shown date, which convertDateStringFormat6
            // turns into the request's format.
            String date = tvDate.getText().toString().replace("Date:","").trim();

            sendResponse(CommonUtils.convertDateStringFormat6(date));
        }

    }

    public void setAdapter(DayStaffModal dayStaffModal) {
        // A null report, a null list or an empty list shows the no-data text. For example, a day
        // with no rows hides the list.
        if (dayStaffModal != null && dayStaffModal.getData() != null && (dayStaffModal.getData().size() > 0)) {
            Log.d("size", " :" + dayStaffModal.getData().size());
            nodatatext.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The activity is passed in twice; because it implements DayStaffAdapter.Callback, it
            // can receive updateCount calls.
            mAdapter = new DayStaffAdapter(this, dayStaffModal, this);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

        } else {
            // With no rows there is no adapter to report totals, so both counts are reset to zero
            // here.
            updateCount(0, 0);
            nodatatext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the counts reported by the adapter in the present and absent views.
     */
    @Override
    public void updateCount(int present, int absent) {
        this.present.setText(getString(R.string.present_count, present));
        this.absent.setText(getString(R.string.absent_count, absent));
    }


    @OnClick(R.id.from_date)
    public void FromDate() {
        showDatePickerDialog("From_Date");
    }

    public void showDatePickerDialog(String tag) {
        final String tag1 = tag;
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months run from 0 to 11, so one is added. For example, day 5 and
                // month 0 give "05-01-" followed by the year.
                month++;
                if (month < 10) {
                    new_month = "0" + String.valueOf(month);
                } else {
                    new_month = String.valueOf(month);
                }
                if (day < 10) {
                    new_day = "0" + String.valueOf(day);
                } else {
                    new_day = String.valueOf(day);
                }
                // The label is updated first, so the request below reads the newly picked date
                // from it.
                setDateWithTagName(tag1, new_day + "-" + new_month + "-" + year);
                String date = tvDate.getText().toString().replace("Date:", "").trim();

                sendResponse(CommonUtils.convertDateStringFormat6(date));
            }
        }, mYear, mMonth, mDay);
        // Limits choices to one second before now, so future dates can't be picked.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        dpd.show();
    }


    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }



    /**
     * Only the "From_Date" tag changes the label; any other tag leaves it as it is.
     */
    private void setDateWithTagName(String tag, String selectedDate) {
        if (tag.equals("From_Date")) {
           tvDate.setText(getString(R.string.date)+": "+selectedDate);
        }

    }
    private void sendResponse(String date) {
        // With no connection this does nothing: no message and no cached data, even though the
        // label already shows the picked date.
        if (isNetworkConnected()) {
            showLoading();
            // Sends the organisation id from the first stored sign-in record together with the
            // converted date.
            new ApiClient().getClient().getdaystaffreport(listSignInRes.get(0).getOrgId(), date, "DAYSTAFF").enqueue(new Callback<DayStaffModal>() {
                @Override
                public void onResponse(Call<DayStaffModal> call, Response<DayStaffModal> response) {
                    hideLoading();
                    if (response.body() != null) {
                        dayStaffModal = response.body();
                        Gson gson = new Gson();
                        String json;
                        Type dayStaffModalType = new TypeToken<DayStaffModal>() {
                        }.getType();
                        json = gson.toJson(dayStaffModal, dayStaffModalType);
                        // Each successful fetch replaces the single saved report, which the
                        // offline start-up reads.
                        appPreferencesHelper.setDaystaff(json);

                        setAdapter(dayStaffModal);
                    }
                }

                @Override
                public void onFailure(Call<DayStaffModal> call, Throwable t) {
                    hideLoading();
                    // On failure only a message is shown; the previous list and counts stay on
                    // screen.
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        }

    }

}
