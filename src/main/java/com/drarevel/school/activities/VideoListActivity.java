/*
 * Lists the e-learning videos for one subject and sub-chapter of the selected student's class. The
 * student list is parsed from JSON in preferences, and the stored top-title position picks which
 * student's org, academic year and class ids go into the request. The ids from the intent extras
 * start the fetch. The result either fills the RecyclerView through VideoListAdapter or, when
 * empty, shows the not-found text.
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
import com.drarevel.school.adapter.VideoListAdapter;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.modal.ElearningVideoURLModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListActivity extends BaseActivity {
    public static final String TAG = ElearningFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    List<ElearningVideoURLModel> videoList;
    int subject_id, subschapId;
    List<StudentListPOJO.Datum> studentList;
    AppPreferencesHelper appPreferencesHelper;

    @OnClick(R.id.img_back)
    public void getBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Created before the student list is read, since getStudentList() reads through it.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Must run before getBundleData(), because getvideolist() indexes into this list.
        studentList = getStudentList();
        getBundleData();
    }

    public List<StudentListPOJO.Datum> getStudentList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }

    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys read as 0. Without any extras no request is made, and neither the list
            // nor the not-found text is changed here.
            subject_id = bundle.getInt("subjectId");
            subschapId = bundle.getInt("subChapterId");
            getvideolist();
        }
    }

    public void getvideolist() {
        hideKeyboard();
        showLoading();
        // The same index from preferences is read for each of the three ids. For example, a
        // position of 1 takes the org, academic and class ids from the second parsed student. The
        // position must lie within the list.
        Call<List<ElearningVideoURLModel>> call = new ApiClient().getClient().getvideolist(studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), subject_id, subschapId);
        call.enqueue(new Callback<List<ElearningVideoURLModel>>() {
            @Override
            public void onResponse(Call<List<ElearningVideoURLModel>> call, Response<List<ElearningVideoURLModel>> response) {
                hideLoading();
                // A null body ends in the not-found branch of setAdapterVideos(), the same as an
                // empty list does.
                videoList = response.body();
                setAdapterVideos();
            }

            @Override
            public void onFailure(Call<List<ElearningVideoURLModel>> call, Throwable t) {
                // On failure the current list and the visibility of both views are left as they
                // were.
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setAdapterVideos() {
        // Each successful load builds a new adapter rather than updating the old one.
        if (videoList != null && videoList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            VideoListAdapter mAdapter = new VideoListAdapter(this, videoList);
            recycler_view.setAdapter(mAdapter);
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }
}
