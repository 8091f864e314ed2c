/*
 * Lists staff attendance for one date and sends the marked entries back. onCreate shows today's
 * date in tvDate and loads the sign-in data. getStaffAttendance then fetches the list for the org
 * id, the academic id and the date taken from tvDate, and setAdapter shows the list or the
 * not-found text. Picking a date rewrites tvDate and fetches again. Send takes the adapter's list
 * and posts it one entry per request through makejson and sendStafftakeattendance. The pos field
 * carries the current index across callbacks and is reset after the last success or any failure.
 */
package com.drarevel.school.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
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
import com.drarevel.school.adapter.StaffTakeAttendAdapter;
import com.drarevel.school.modal.StaffTakeGetAttendModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.network.RestClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffTakeAttendanceActivity extends BaseActivity {
    public static final String TAG = StaffTakeAttendanceActivity.class.getSimpleName();
    @BindView(R.id.recycler_viewattendance)
    RecyclerView recycler_view;

    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    private StaffTakeAttendAdapter adapter;
    /**
     * Replaced by each non-null response; offline on first load it stays null, so setAdapter shows
     * the not-found text.
     */
    private List<StaffTakeGetAttendModal> staffTakeAttendModals;
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    /**
     * Zero-padded two-digit month and day built by the date picker.
     */
    private String new_month, new_day;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * The adapter's list taken when Send is tapped; pos indexes into it across the chain of
     * requests.
     */
    List<StaffTakeGetAttendModal> changeditem;
    /**
     * Index of the entry being sent. It runs from 0 to changeditem.size() - 1 and goes back to 0
     * after the last response or a failed one.
     */
    private int pos = 0;
    private boolean noInformation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_take_attendance);
        ButterKnife.bind(this);

        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        // Label is "<date string>: <date>"; the date is later recovered by stripping "Date:" from
        // this text.
        tvDate.setText(getString(R.string.date) + ": "+ CommonUtils.getCurrentDateForAttendance());
        Gson gson = new Gson();
        Type pmsResType = new TypeToken<List<UserData>>() {}.getType();
        listSignInRes = new ArrayList<>();
        // Only the first sign-in entry is used, for the org id and academic id in requests and
        // payloads.
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), pmsResType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
       getStaffAttendance();
    }

    public void getStaffAttendance() {
        if (isNetworkConnected()) {
            showLoading();
            ApiClient apiClient = new ApiClient();
            apiClient.getClient().getstafftakeattendance( listSignInRes.get(0).getOrgId(), listSignInRes.get(0).getAcademicId(),
                    CommonUtils.convertDateStringFormat5(tvDate.getText().toString().replace("Date:","").trim()),"GET").enqueue(new Callback<List<StaffTakeGetAttendModal>>() {
                @Override
                public void onResponse(Call<List<StaffTakeGetAttendModal>> call, Response<List<StaffTakeGetAttendModal>> response) {
                    hideLoading();
                    // A null body keeps the list and adapter from the previous fetch.
                    if (response.body() != null) {
                        staffTakeAttendModals = response.body();
                        setAdapter();

                    }
                }

                @Override
                public void onFailure(Call<List<StaffTakeGetAttendModal>> call, Throwable t) {
                    // Failure only hides the loader; the list shown stays as it was.
                    hideLoading();
                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            // Offline, the last fetched list is shown again, or the not-found text if none was
            // fetched.
            setAdapter();
        }
    }

    private void setAdapter() {
        if (staffTakeAttendModals != null && staffTakeAttendModals.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            adapter = new StaffTakeAttendAdapter(this, staffTakeAttendModals);
            recycler_view.setAdapter(adapter);

        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.img_back)
    public void Back() {
        finish();
    }

    @OnClick(R.id.tvDate)
    public void FromDate() {
        showDatePickerDialog("From_Date");
    }

    @OnClick(R.id.button_send)
    public void insertattendance() {
        // Before any list has been shown there is no adapter, and nothing is sent.
        changeditem = adapter == null ? null : adapter.getlist();
        if (changeditem != null) {
            showLoading();
            // Starts the chain at pos, which is 0 unless a chain is already running; each later
            // entry is sent from the response callback.
            makejson(changeditem.get(pos).getIs_Present(), changeditem.get(pos).getStaff_No(), changeditem.get(pos).getStaff_Id(), changeditem.get(pos).getUser_name());
        }

    }

    /**
     * Builds one CREATE record; if put throws, the trace is printed and the object built so far is
     * still sent.
     */
    public void makejson(int is_pres, String staff_no,int staffId, String userName) {
        JSONObject attendance = new JSONObject();
        try {
            attendance.put("comp_Id", listSignInRes.get(0).getOrgId());
            attendance.put("academic_Id", listSignInRes.get(0).getAcademicId());
            attendance.put("is_Present", is_pres);
            attendance.put("staff_Id", staffId);
            attendance.put("user_name", userName);
            attendance.put("date_Of_Attd", CommonUtils.convertDateStringFormat5(tvDate.getText().toString().replace("Date:","").trim()));
            attendance.put("staff_No", staff_no);
            attendance.put("mode", "CREATE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendStafftakeattendance(attendance.toString());
    }


    public void showDatePickerDialog(final String tag) {
        // The picker opens on today's date, whatever date tvDate currently shows.
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        // DatePicker months are 0-based: day 5, month 2 gives mon 3, then "05-03-"
                        // plus the year.
                        int mon = month + 1;
                        if (mon < 10) {
                            new_month = "0" + String.valueOf(mon);

                        } else {
                            new_month = String.valueOf(mon);
                        }
                        if (day < 10) {
                            new_day = "0" + String.valueOf(day);
                        } else {
                            new_day = String.valueOf(day);
                        }
                        setDateWithTagName(tag, new_day + "-" + new_month + "-" + year);
                        // Changing the date fetches that day's list right away.
                        getStaffAttendance();
                    }
                }, yy, mm, dd);
        datePicker.show();
    }

    private void setDateWithTagName(String tag, String date) {
        // Only the "From_Date" tag updates the label; any other tag leaves it unchanged.
        if (tag.equals("From_Date"))
            tvDate.setText((getString(R.string.date)) + ": " + date);
    }









    public void sendStafftakeattendance(String  json){
        hideKeyboard();
        RestClient restClient = new ApiClient().getClient();
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);
        Log.d("json ",""+json);
        restClient.sendStaffattendance( body).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Entries are sent one at a time; the next one goes out after each answer
                if (!Boolean.TRUE.equals(response.body())) {
                    // A false or null body is treated as a failure, which stops the chain; entries
                    // already sent stay sent and the later ones are not sent.
                    onFailure(call, new Throwable(getString(R.string.server_not_reached)));
                } else if(pos==changeditem.size()-1) {
                    hideLoading();
                    pos=0;
                    Toast.makeText(StaffTakeAttendanceActivity.this, "updated", Toast.LENGTH_SHORT).show();
// Fetches again so the list reflects the saved attendance.
getStaffAttendance();
                }else {
                    pos++;
                    makejson(changeditem.get(pos).getIs_Present(), changeditem.get(pos).getStaff_No(), changeditem.get(pos).getStaff_Id(), changeditem.get(pos).getUser_name());
                }

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.e(TAG, "Throwable>>>>" + t.getMessage());
                // Resetting means the next Send starts again from the first entry, including
                // entries that already succeeded.
                pos=0;
                hideLoading();
                showMessage(t.getMessage());

            }
        });
    }

}
