/*
 * Loads the students of one section with today's attendance state, lets the staff member toggle
 * each one, and sends the whole list back. onCreate reads the class, branch and section ids from
 * the extras and the first signed-in user from preferences before load runs, and both requests use
 * these values. The loaded list is shared by the adapter and send: each row's toggle writes
 * straight into its model object, so send serialises what the rows show. Only a confirmed save
 * closes the screen; any failure keeps it open with a message.
 */
package com.drarevel.school.activityStaff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.activities.BaseActivity;
import com.drarevel.school.adapter.TakeAttendanceHolder;
import com.drarevel.school.modal.StudentTakeGetAttendModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.function.IntConsumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's attendance of one section (extras classId, branch_Id, section_Id, sectionName): the
 * students, each present or absent, sent together for the date.
 */
public class AttendanceSendStaffActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView tvNotFound;
    private UserData userData;
    /**
     * Filled by load's response; the adapter edits these same objects and send reads them, so the
     * list must not be replaced between the two.
     */
    private List<StudentTakeGetAttendModal> students;
    /**
     * Read as int extras; a missing extra, or one put with another type, gives 0.
     */
    private int classId, branchId, sectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_take_attendance);
        recyclerView = findViewById(R.id.recycler_viewattendance);
        tvNotFound = findViewById(R.id.tvNotFound);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.button_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        classId = getIntent().getIntExtra("classId", 0);
        branchId = getIntent().getIntExtra("branch_Id", 0);
        sectionId = getIntent().getIntExtra("section_Id", 0);
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("sectionName"));
        ((TextView) findViewById(R.id.tvDate)).setText(getString(R.string.date) + ": " + CommonUtils.getCurrentDateForAttendance());
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        // Element 0 of the stored sign-in answer supplies the organisation and academic year used
        // by both requests.
        userData = listSignInRes.get(0);
        load();
    }

    private void load() {
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        showLoading();
        // The query is for the device's current date, in getCurrentDate's format, which send uses
        // as well.
        new ApiClient().getClient().getStudentAttendance(userData.getOrgId(), userData.getAcademicId(), classId, branchId, sectionId, CommonUtils.getCurrentDate()).enqueue(new Callback<List<StudentTakeGetAttendModal>>() {
            @Override
            public void onResponse(@NonNull Call<List<StudentTakeGetAttendModal>> call, @NonNull Response<List<StudentTakeGetAttendModal>> response) {
                hideLoading();
                students = response.body();
                // A null body counts as no students, the same as an empty list.
                boolean empty = students == null || students.isEmpty();
                tvNotFound.setVisibility(empty ? View.VISIBLE : View.GONE);
                // A null adapter clears the list when there is nothing to show.
                recyclerView.setAdapter(empty ? null : new Adapter(students));
            }

            @Override
            public void onFailure(@NonNull Call<List<StudentTakeGetAttendModal>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    private void send() {
        // Nothing is sent before the students have loaded or when the section has none; the tap is
        // ignored without a message.
        if (students == null || students.isEmpty()) {
            return;
        }
        JSONObject attendance = new JSONObject();
        try {
            JSONArray rows = new JSONArray();
            for (StudentTakeGetAttendModal student : students) {
                // Each student's current is_Present value, as last set by the toggle in its row,
                // goes into the array.
                rows.put(new JSONObject().put("student_Id", student.getStudent_Id()).put("is_Present", student.getIs_Present()));
            }
            attendance.put("comp_Id", userData.getOrgId()).put("academic_Id", userData.getAcademicId()).put("class_Id", classId)
                    .put("branch_Id", branchId).put("section_Id", sectionId).put("date_Of_Attd", CommonUtils.getCurrentDate())
                    .put("mode", "CREATE").put("students", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        new ApiClient().getClient().sendStudentattendance(RequestBody.create(MediaType.parse("application/json"), attendance.toString())).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                hideLoading();
                // Only a body of exactly true counts as saved; false, a null body or an HTTP error
                // all show the failure text.
                if (Boolean.TRUE.equals(response.body())) {
                    showMessage(getString(R.string.attendance_sent));
                    // The screen closes only after a confirmed save, so a failed send keeps the
                    // toggles for another try.
                    finish();
                } else {
                    showMessage(getString(R.string.server_not_reached));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity; it works on the very list object the
     * activity holds, not on a copy.
     */
    private static class Adapter extends RecyclerView.Adapter<TakeAttendanceHolder> {
        private final List<StudentTakeGetAttendModal> rows;

        Adapter(List<StudentTakeGetAttendModal> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public TakeAttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return TakeAttendanceHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TakeAttendanceHolder holder, int position) {
            StudentTakeGetAttendModal row = rows.get(position);
            // The toggle's state lives in the row model, so rebinding a recycled view shows the
            // value last chosen for that student.
            holder.bind(row.getStudName(), row.getAdmission_No(), row.getIs_Present(), new IntConsumer() {
                @Override
                public void accept(int isPresent) {
                    row.setIs_Present(isPresent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
