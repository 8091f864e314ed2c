/*
 * Lists the live classes of one subject for the student selected in preferences. onCreate binds
 * the views, adds vertical dividers, parses the cached student list, and then reads the subject
 * id, subject name and branch id from the intent. When extras exist, it sets the heading and
 * requests the live classes using the selected student's academic, branch, class, organisation and
 * section ids. Only after that reply has been displayed does a second request fetch the subject
 * list into subjectListElearningmodels. A failed live-class request shows a no-internet message,
 * while a failed subject request is ignored.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.LiveClassAdapter;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.modal.LiveClassListModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.SubjectListElearningmodel;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassActivity extends BaseActivity {
    public static final String TAG = ElearningFragment.class.getSimpleName();
    /**
     * All three come from the intent, and a missing key yields 0; the live-class request takes its
     * branch from the student record, not from branchId.
     */
    int subject_id, chapter_Id ,branchId;
    String chapter;
    List<LiveClassListModel> liveClassList;
    List<SubjectListElearningmodel> subjectListElearningmodels;
    /**
     * Replaced by the intent's subject name, so for "Math" the heading reads "LiveClasses - Math".
     */
    String subject_name = "";
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.headingliveclass)
    TextView headingliveclass;
    AppPreferencesHelper appPreferencesHelper;
    List<StudentListPOJO.Datum> studentList;

    @OnClick(R.id.img_back)
    public void imageBackButton() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class_view);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Must run before getBundleData, because getLiveClassList reads the selected student from
        // this list.
        studentList = getStudentList();
        getBundleData();

    }

    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Callers must use these exact keys, "subject_id", "subject_name" and "branchId"; a
            // differently named key silently reads as 0 or null.
            subject_id = bundle.getInt("subject_id");
            subject_name = bundle.getString("subject_name");
            branchId = bundle.getInt("branchId");
            tvName.setText(chapter);
            headingliveclass.setText("LiveClasses - " + subject_name);
            getLiveClassList(subject_id);
        }
    }


    public void getSubjectList() {
        // Sends the selected student's organisation id, academic id, the literal 1 and the class
        // id, in that order.
        Call<List<SubjectListElearningmodel>> call = new ApiClient().getClient().getSubjectList(studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), 1, studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId());

        call.enqueue(new Callback<List<SubjectListElearningmodel>>() {
            @Override
            public void onResponse(Call<List<SubjectListElearningmodel>> call, Response<List<SubjectListElearningmodel>> response) {

                // The result is only stored; a null body from an HTTP error replaces any earlier
                // value.
                subjectListElearningmodels = response.body();
            }

            @Override
            public void onFailure(Call<List<SubjectListElearningmodel>> call, Throwable t) {
            }
        });
    }

    public void getLiveClassList(int subjectId) {
        hideKeyboard();
        showLoading();
        // Every id except the subject comes from the student at the top-title position, so that
        // position must lie within studentList.
        Call<List<LiveClassListModel>> call = new ApiClient().getClient().getLiveClass(subjectId, studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getBranchId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), "GetLiveClass", studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getSectionId());
        call.enqueue(new Callback<List<LiveClassListModel>>() {
            @Override
            public void onResponse(Call<List<LiveClassListModel>> call, Response<List<LiveClassListModel>> response) {
                hideLoading();
                liveClassList = response.body();
                setAdapterChapter();
                // Chained inside onResponse, so the subject request starts only after the
                // live-class request succeeds at the network level and never runs at the same time
                // as it.
                getSubjectList();
            }

            @Override
            public void onFailure(Call<List<LiveClassListModel>> call, Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setAdapterChapter() {
        // A null body from an error response and an empty list both lead to the not-found state.
        if (liveClassList != null && liveClassList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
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
        // Returns null when no student list has been stored.
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }

}
