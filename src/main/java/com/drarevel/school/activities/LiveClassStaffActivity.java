/*
 * Lets a staff member view the live classes of one subject, class and section, and open
 * AddLiveClassActivity to add a new one. onCreate binds the views and parses the stored parent
 * sign-in response into UserData records. It then reads the subject, class, section and branch ids
 * and the subject name from the intent. When extras exist, it sets the heading and requests the
 * live classes, taking the academic and organisation ids from the first sign-in record and every
 * other id from the intent. The floating button forwards the same four ids to the add screen.
 */
package com.drarevel.school.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.LiveClassAdapter;
import com.drarevel.school.modal.LiveClassListModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassStaffActivity extends BaseActivity {
    /**
     * "= 0" applies only to Branch_Id, but all four are fields and start at 0 either way.
     */
    int subject_id, classId, section_id, Branch_Id = 0;
    String chapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    @BindView(R.id.button_send)
    FloatingActionButton button_send;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.headingliveclass)
    TextView headingliveclass;
    List<LiveClassListModel> liveClassList;

    private Context ctx;
    AppPreferencesHelper appPreferencesHelper;
    String subject_name = "";
    private List<UserData> listSignInRes;

    @OnClick(R.id.img_back)
    public void imageBackButton() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class_staff);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = new ArrayList<>();
        // Gson returns null when no response is stored, and getLiveClassList reads element 0. A
        // stored sign-in response with at least one entry is therefore required.
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        getBundleData();
    }

    /**
     * Without extras, no request is made and the four ids stay 0, which button_send would then
     * forward.
     */
    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subject_id = bundle.getInt("subject_id");
            classId = bundle.getInt("classId");
            subject_name = bundle.getString("subject_name");
            tvName.setText(chapter);
            headingliveclass.setText("LiveClasses - " + subject_name);
            // These two are read after the heading is set but still before the request that needs
            // them.
            section_id = bundle.getInt("section_id");
            Branch_Id = bundle.getInt("Branch_Id");
            getLiveClassList(subject_id, section_id, Branch_Id);
        }
    }

    @OnClick(R.id.button_send)
    public void button_send() {
        // The extras use the keys classId, subject_id, section_id and Branch_Id, which are the
        // same keys this screen reads from its own intent.
        Intent intent = new Intent(this, AddLiveClassActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("section_id", section_id);
        intent.putExtra("Branch_Id", Branch_Id);
        startActivity(intent);
    }

    /**
     * The parameters shadow the section_id and Branch_Id fields, while classId is still read from
     * the field.
     */
    public void getLiveClassList(int subjectId, int section_id, int Branch_Id) {
        hideKeyboard();
        showLoading();
        // The academic and organisation ids come from listSignInRes.get(0), so an empty sign-in
        // list throws here.
        Call<List<LiveClassListModel>> call = new ApiClient().getClient().getLiveClass(subjectId, listSignInRes.get(0).getAcademicId(), Branch_Id, classId, "GetLiveClass", listSignInRes.get(0).getOrgId(), section_id);
        call.enqueue(new Callback<List<LiveClassListModel>>() {
            @Override
            public void onResponse(Call<List<LiveClassListModel>> call, Response<List<LiveClassListModel>> response) {
                hideLoading();
                // Retrofit delivers HTTP error codes here with a null body, which
                // setAdapterChapter shows as not found.
                liveClassList = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(Call<List<LiveClassListModel>> call, Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setAdapterChapter() {
        if (liveClassList != null && liveClassList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            // The layout manager is attached here, and only when there are results, instead of
            // once in onCreate.
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(new LiveClassAdapter(this, liveClassList));
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }

    public List<StudentListPOJO.Datum> getStudentList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        // Gson returns null when no student list has been stored.
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }
}
