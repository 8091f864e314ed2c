/*
 * A form where a live-class link is posted with remarks and a date range for one subject, class,
 * section and branch. onCreate binds the views, fills both date fields with the current date,
 * parses the stored sign-in response and reads the ids from the extras. Tapping a date field opens
 * a picker that cannot go back before today and writes the chosen date back as yyyy-MM-dd text.
 * btn_send checks remarks, link, start date and end date in that order and shows a message for the
 * first one missing. makeLiveClassJson then builds the request body and inserLiveClass posts it,
 * clearing link and remarks only when the server answers 1.
 */
package com.drarevel.school.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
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

public class AddLiveClassActivity  extends BaseActivity {
    @BindView(R.id.link) TextView link;
    @BindView(R.id.remarks) TextView remarks;
    @BindView(R.id.lc_end_date)TextView lc_end_date;
    @BindView(R.id.lc_from_date)TextView lc_from_date;
    /**
     * Only the first entry is read, for the org and academic ids in the request.
     */
    private List<UserData> listSignInRes;
    AppPreferencesHelper appPreferencesHelper;
    /**
     * Both pickers write these two fields; they hold the zero-padded month and day from the latest
     * pick.
     */
    private String new_month;
    private String new_day;
    /**
     * Each id stays 0 if the activity was started without extras.
     */
    int subject_Id,classId,section_id,Branch_Id;
    private boolean hidden = true;
    @OnClick(R.id.img_back)
    public void imageBackButton() {
        this.finish();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_live_class);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        // Prefilling both fields lets the form be sent without opening either picker.
        String currentDate = CommonUtils.getCurrentDate();
        lc_from_date.setText(currentDate);
        lc_end_date.setText(currentDate);
        Type signInType = new TypeToken<List<UserData>>() {}.getType();
        listSignInRes = new ArrayList<>();
        // The empty list is replaced by the parsed result, which makeLiveClassJson later indexes
        // at 0.
        listSignInRes=gson.fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);
        getBundleData();
    }

    public void getBundleData(){
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            subject_Id=bundle.getInt("subject_id");
            classId=bundle.getInt("classId");
            section_id=bundle.getInt("section_id");
            Branch_Id=bundle.getInt("Branch_Id");
        }
    }


    @OnClick(R.id.lc_from_date)
    public void FromDate(View v)
    {
        showStartDatePickerDialog("From_Date");

    }
    /**
     * Opens at today's date and writes the pick to lc_end_date. DatePicker months start at zero,
     * so the code adds 1: selectedMonth 2 with day 5 becomes "03" and "05", so the text ends in
     * "-03-05".
     */
    public void showEndDatePickerDialog(final String tag) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedYear,
                                  int selectedMonth, int selectedDay) {
                int month = selectedMonth + 1;
                if (month < 10) {
                    new_month = "0" + String.valueOf(month);
                } else {
                    new_month = String.valueOf(month);
                }
                if (selectedDay < 10) {
                    new_day = "0" + String.valueOf(selectedDay);
                } else {
                    new_day = String.valueOf(selectedDay);
                }
                String dateFormateBasic = selectedYear + "-" + new_month + "-" + new_day;
                setEndDateWithTagName(tag,dateFormateBasic);

            }
        }, mYear, mMonth, mDay);
        // The lower bound is one second before now, so today can still be picked and earlier days
        // cannot.
        long now = System.currentTimeMillis() - 1000;
        mDatePicker.getDatePicker().setMinDate(now);
        mDatePicker.show();

    }
    /**
     * Same as showEndDatePickerDialog, but the chosen value is written to lc_from_date. Neither
     * picker checks the end date against the start date.
     */
    public void showStartDatePickerDialog(final String tag) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedYear,
                                  int selectedMonth, int selectedDay) {
                int month = selectedMonth + 1;
                if (month < 10) {
                    new_month = "0" + String.valueOf(month);
                } else {
                    new_month = String.valueOf(month);
                }
                if (selectedDay < 10) {
                    new_day = "0" + String.valueOf(selectedDay);
                } else {
                    new_day = String.valueOf(selectedDay);
                }
                String dateFormateBasic = selectedYear + "-" + new_month + "-" + new_day;
                setStartDateWithTagName(tag,dateFormateBasic);
            }
        }, mYear, mMonth, mDay);
        // Same lower bound as the end picker, so the start date also cannot be in the past.
        long now = System.currentTimeMillis() - 1000;
        mDatePicker.getDatePicker().setMinDate(now);
        mDatePicker.show();

    }
    @OnClick(R.id.lc_end_date)
    public void ToDate(View view) {
        showEndDatePickerDialog("To_Date");
    }


    private void setEndDateWithTagName(String tag, String dateFormateBasic) {
        lc_end_date.setText(dateFormateBasic);
    }
    private void setStartDateWithTagName(String tag, String dateFormateBasic) {
        lc_from_date.setText(dateFormateBasic);
    }

    /**
     * The checks run in order and stop at the first failure, so only one message appears per tap.
     */
    @OnClick(R.id.btn_send)
    public void btn_send(){
        if(remarks.getText().toString().equals("")){
            Toast.makeText(this, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
        }else if(link.getText().toString().equals("")){
            Toast.makeText(this, "Please Paste Link", Toast.LENGTH_SHORT).show();
        }else if(lc_from_date.getText().toString().equals("")||lc_from_date.getText().toString().equals("From_Date")){
            Toast.makeText(this, "Please select start date", Toast.LENGTH_SHORT).show();
        }else if(lc_end_date.getText().toString().equals("")||lc_end_date.getText().toString().equals("To_Date")){
            Toast.makeText(this, "Please select end date", Toast.LENGTH_SHORT).show();
        }else {
            makeLiveClassJson();
        }
    }
    /**
     * Builds the body from the first sign-in entry, the ids from the extras and the field texts
     * exactly as shown, with a fixed mode value. If a JSONException occurs, it is printed and no
     * request is sent.
     */
    public void makeLiveClassJson() {
        JSONObject liveClassJson = new JSONObject();
        try {
            // Needs at least one parsed sign-in entry, or this index fails.
            liveClassJson.put("org_Id",listSignInRes.get(0).getOrgId());
            liveClassJson.put("academic_Id",listSignInRes.get(0).getAcademicId());
            liveClassJson.put("section_id",section_id);
            liveClassJson.put("class_Id",classId);
            liveClassJson.put("Subject_Id",subject_Id);
            liveClassJson.put("Subject_Id",subject_Id);
            liveClassJson.put("branch_Id",Branch_Id);
            liveClassJson.put("Start_date",lc_from_date.getText().toString());
            liveClassJson.put("End_date", lc_end_date.getText().toString());
            liveClassJson.put("Remarks", remarks.getText().toString());
            liveClassJson.put("Link", link.getText().toString());
            liveClassJson.put("mode", "AddLiveClass");

            Log.d("JSON " , ""+ liveClassJson.toString());
            inserLiveClass(liveClassJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard and shows the loader before the call; each callback hides the loader
     * again.
     */
    public void inserLiveClass(String json){
        hideKeyboard();
        showLoading();
        // The JSON string is sent as is, as an application/json body.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        new ApiClient().getClient().CRUDLiveClass(body).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                hideLoading();
                // Only a body equal to 1 counts as success. Any other value, or a null body, just
                // removes the loader with no message and leaves the fields filled.
                if(response.body()!=null&&response.body()==1){
                    Toast.makeText(AddLiveClassActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
                    link.setText("");
                    remarks.setText("");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                hideLoading();
                // A failed call shows the internet-not-available message and leaves the form as it
                // is.
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }
}
