/*
 * Lists the sub-chapters of one chapter, fetched from the server. onCreate sets up the vertical
 * list, decodes the stored student list from preferences, and then reads the intent extras. Only
 * when extras are present does it request sub-chapters, passing the academic, branch, class and
 * org ids of the student at the stored top-title position together with the chapter and subject
 * ids. The asynchronous reply either fills the vertical list through a new adapter or, when the
 * body is null or empty, hides the list and shows the not-found text. A failed call shows a
 * connectivity message instead.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.util.Log;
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
import com.drarevel.school.adapter.SubChapterHorizontalListAdapter;
import com.drarevel.school.adapter.SubChapterMasterDetailsElearningAdopter;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.SubChapterMasterDetailsModel;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.network.RestClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubChapterActivity extends BaseActivity {

    /**
     * Bound to the back image by the generated binding; finishing the activity returns to the
     * screen that launched it.
     */
    @OnClick(R.id.img_back)
    public void imageBackButton() {
        finish();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.recycler_view_horizontal)
    RecyclerView recycler_view_horizontal;


    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    @BindView(R.id.tvName)
    TextView tvName;

    AppPreferencesHelper appPreferencesHelper;
    /**
     * Holds the last response body; it stays null until a reply arrives and is null again if the
     * server answers with an error status.
     */
    List<SubChapterMasterDetailsModel> subChapterList;
    /**
     * Chapter and subject ids come from the launching intent; Bundle.getInt yields 0 when a key is
     * absent.
     */
    int chapter_Id;
    int subject_id;
    String chapter;
    /**
     * The tag is taken from ElearningFragment, so log lines from this activity appear under that
     * class name.
     */
    public static final String TAG = ElearningFragment.class.getSimpleName();

    List<StudentListPOJO.Datum> studentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subchapter_view);

        // Must be created before getStudentList runs, since that method reads the stored student
        // JSON through it.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycler_view.addItemDecoration(itemDecorator);

        // The student list has to be loaded before getBundleData, because the request it triggers
        // indexes into studentList.
        studentList = getStudentList();
        getBundleData();
    }

    /**
     * Gives the horizontal list a left-to-right layout manager; a RecyclerView lays out no items
     * without one.
     */
    void initHorizRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_horizontal.setLayoutManager(linearLayoutManager);

    }

    /**
     * Reads chapter_Id, subject_id and chapterName; with no extras at all, the title stays unset
     * and no request is made.
     */
    public void getBundleData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chapter_Id = bundle.getInt("chapter_Id");
            subject_id = bundle.getInt("subject_id");
            chapter = bundle.getString("chapterName");
            tvName.setText(chapter);
            getSubChapterList(chapter_Id);
        }
    }


    public void getSubChapterList(int chapterId) {
        Log.e(TAG, "getSubChapterList: inside chapter");
        hideKeyboard();
        showLoading();
        RestClient restClient = new ApiClient().getClient();
        // The stored top-title position must be a valid index into studentList; that one entry
        // supplies the academic, branch, class and org ids.
        restClient.getSubChapterMasterDetailselearning(studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getBranchId(), chapterId, studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), "GET", studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), 0, 0, subject_id).enqueue(new Callback<List<SubChapterMasterDetailsModel>>() {
            @Override
            public void onResponse(Call<List<SubChapterMasterDetailsModel>> call, Response<List<SubChapterMasterDetailsModel>> response) {

                hideLoading();
                // Retrofit gives a null body for non-success status codes, which setAdapterChapter
                // treats like an empty list.
                subChapterList = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(Call<List<SubChapterMasterDetailsModel>> call, Throwable t) {
                hideLoading();
                // Every failure, including a response that cannot be converted, shows the same
                // no-internet text.
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    /**
     * Builds a fresh adapter on every call rather than updating the existing one.
     */
    private void setAdapterChapter() {

        if (subChapterList != null && subChapterList.size() > 0) {

            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);

            SubChapterMasterDetailsElearningAdopter chapterListAdapter =
                    new SubChapterMasterDetailsElearningAdopter(SubChapterActivity.this, subChapterList);
            recycler_view.setAdapter(chapterListAdapter);
        } else {

            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the vertical list and the not-found text, but installs the adapter on the horizontal
     * list, built from subject_id alone.
     */
    private void setAdapterChapterHorizontal() {

        if (subChapterList != null && subChapterList.size() > 0) {

            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);

            SubChapterHorizontalListAdapter chapterListAdapter =
                    new SubChapterHorizontalListAdapter(this, subject_id);
            recycler_view_horizontal.setAdapter(chapterListAdapter);
        } else {

            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TypeToken keeps the generic element type that List.class would lose at runtime; a null
     * stored string yields a null list.
     */
    public List<StudentListPOJO.Datum> getStudentList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }
}
