/*
 * Shows the images for one subject and sub-chapter of the student selected in preferences.
 * onCreate binds the views, parses the cached student list from its stored JSON, and then reads
 * both ids from the intent. Only when extras exist does it send the getTextBooklist request, using
 * the academic, class and organisation ids of the student at the stored top-title position. The
 * asynchronous reply fills imageList, and setAdapterChapter then shows either the list or the
 * not-found label.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.ImageListAdapter;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.modal.ImagelistModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageListActivty extends BaseActivity {
    public static final String TAG = ElearningFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    /**
     * Both values come from the intent; Bundle.getInt returns 0 for a key that is absent.
     */
    int subject_id,subschapId;
    List<ImagelistModel> imageList;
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
        // Must be created before getStudentList runs, because that method reads the stored
        // response through it.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Has to come before getBundleData, because gettextlist indexes into this list.
        studentList=getStudentList();
        getBundleData();

    }
    public List<StudentListPOJO.Datum> getStudentList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        // Gson returns null when nothing is stored, and gettextlist would then throw on
        // studentList.get.
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }
    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, no request is sent and both views keep their layout defaults.
        if (bundle != null) {
            subject_id = bundle.getInt("subjectId");
            subschapId = bundle.getInt("subChapterId");
            gettextlist();
        }
    }
    public void gettextlist() {
        hideKeyboard();
        showLoading();
        // All three ids come from the same student record; a top-title position outside the list
        // throws IndexOutOfBoundsException.
        Call<List<ImagelistModel>> call = new ApiClient().getClient().getTextBooklist(studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(),
                studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), subject_id,subschapId, studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId());

        call.enqueue(new Callback<List<ImagelistModel>>() {
            @Override
            public void onResponse(Call<List<ImagelistModel>> call, Response<List<ImagelistModel>> response) {
                hideLoading();
                imageList = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(Call<List<ImagelistModel>> call, Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setAdapterChapter() {
        // A null list and an empty list both hide the RecyclerView and show tvNotFound.
        if (imageList != null && imageList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            recycler_view.setAdapter(new ImageListAdapter(this, imageList));
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }

    }
}
