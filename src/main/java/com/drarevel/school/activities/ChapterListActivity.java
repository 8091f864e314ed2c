/*
 * Shows the chapters of one subject and opens a chapter's sub-chapter screen. onCreate sets up the
 * list, parses the stored student list and reads the "subject_id" and "subject_name" extras, which
 * start getChapterList. That request takes its ids from the student at the stored top-title
 * position and uses the "GET1" action. The result goes to ChapterListElearningAdapter, which calls
 * back into setChapter with a row position to open SubChapterActivity for that chapter.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.ChapterListElearningAdapter;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.modal.ChapterListElearningmodel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterListActivity extends BaseActivity  implements ChapterListElearningAdapter.CallBack {
    /**
     * Holds ElearningFragment's simple name and serves as the log tag in getChapterList.
     */
    public static final String TAG = ElearningFragment.class.getSimpleName();
    int subject_id;
    String subjectName;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    List<ChapterListElearningmodel> chapterListElearningmodels;
    List<StudentListPOJO.Datum> studentList;
    AppPreferencesHelper appPreferencesHelper;

    @OnClick(R.id.img_back)
    public void imageBackButton(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);
        // The layout manager and divider are set once here; setAdapterChapter only swaps adapters.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Must run before getBundleData, whose request indexes into studentList. getStudentList in
        // turn needs appPreferencesHelper, which is created above.
        studentList=getStudentList();
        getBundleData();
    }

    /**
     * Taps on the top bar also close the screen, as does the back image.
     */
    @OnClick(R.id.rlTopBar)
    public void back(){
        finish();
    }

    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the views keep their layout state.
        if (bundle != null) {
            subject_id = bundle.getInt("subject_id");
            subjectName = bundle.getString("subject_name");
            tvTitle.setText(subjectName);
            getChapterList(subject_id);

        }
    }

    public void getChapterList(int id) {
        Log.e(ChapterListActivity.TAG, "getChapterList: inside chapter");
        hideKeyboard();
        showLoading();
        // The stored top-title position must be a valid index into studentList. The academic,
        // branch, class and org ids all come from that entry, with 0, 0 and "GET1" as fixed
        // arguments and id as the subject.
        Call<List<ChapterListElearningmodel>> chapterDetailCall = new ApiClient().getClient().getChapterMasterDetails(studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getBranchId(), 0,
                studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), "GET1", studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), 0, id);
        chapterDetailCall.enqueue(new Callback<List<ChapterListElearningmodel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChapterListElearningmodel>> call, @NonNull Response<List<ChapterListElearningmodel>> response) {
                hideLoading();
                // A null body leads setAdapterChapter to show the not-found text.
                chapterListElearningmodels = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(@NonNull Call<List<ChapterListElearningmodel>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });

    }

    private void setAdapterChapter() {
        if (chapterListElearningmodels != null && chapterListElearningmodels.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            // The activity passes itself as the CallBack, so row selections come back through
            // setChapter.
            recycler_view.setAdapter(new ChapterListElearningAdapter(this, chapterListElearningmodels,this));
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }

    }
    public List<StudentListPOJO.Datum> getStudentList() {

        Gson gson = new Gson();
        Type studentListType = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), studentListType);

    }

    /**
     * The position indexes chapterListElearningmodels, the list handed to the adapter. The
     * chapter's id, subject id and name go to SubChapterActivity, followed by a
     * slide-in-from-right transition.
     */
    @Override
    public void setChapter(int position) {
        Intent subChapterIntent = new Intent(this, SubChapterActivity.class);
        subChapterIntent.putExtra("chapter_Id", chapterListElearningmodels.get(position).getChapter_Id());
        subChapterIntent.putExtra("subject_id", chapterListElearningmodels.get(position).getSubject_Id());
        subChapterIntent.putExtra("chapterName", chapterListElearningmodels.get(position).getChapter_Name());
        startActivity(subChapterIntent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

    }
}
