/*
 * Fetches the documents for one subject and sub-chapter and lists them, or shows a not-found text
 * when none come back. onCreate sets up the list and loads the stored student list. getBundleData
 * then reads the subject and sub-chapter ids and calls getdoclist. The academic, class and org ids
 * for the request come from the student at the position returned by getTopTitlePosition.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.PdfListAdapter;
import com.drarevel.school.fragments.ElearningFragment;
import com.drarevel.school.modal.ElearningPdfViewModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfListActivity extends BaseActivity {
    public static final String TAG = ElearningFragment.class.getSimpleName();
    int subject_id;
    int subschapId;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    AppPreferencesHelper appPreferencesHelper;
    List<StudentListPOJO.Datum> studentList;
    List<ElearningPdfViewModel> documentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Must run before getBundleData, because getdoclist indexes studentList as soon as the
        // extras are read.
        studentList = getStudentList();
        getBundleData();
    }

    public List<StudentListPOJO.Datum> getStudentList() {
        Gson gsonn = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        // Parses the stored student list JSON on each call. Gson returns null for a null input
        // string, and getdoclist then cannot index the list.
        return gsonn.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }

    public void getBundleData() {
        Bundle data = getIntent().getExtras();
        // Without extras no request is made and neither view's visibility is changed.
        if (data != null) {
            // Absent keys read as 0.
            subject_id = data.getInt("subjectId");
            subschapId = data.getInt("subChapterId");
            getdoclist();
        }
    }

    public void getdoclist() {
        hideKeyboard();
        showLoading();
        // Precondition: the saved top-title position must be a valid index into studentList. The
        // same student supplies all three ids.
        new ApiClient().getClient().getdoclist(subject_id, studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), subschapId, studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId()).enqueue(new Callback<List<ElearningPdfViewModel>>() {
            @Override
            public void onResponse(Call<List<ElearningPdfViewModel>> call, Response<List<ElearningPdfViewModel>> response) {
                hideLoading();
                // A null body from an error status falls through to the not-found branch of
                // setAdapterChapter.
                documentList = response.body();
                setAdapterChapter();
            }

            @Override
            public void onFailure(Call<List<ElearningPdfViewModel>> call, Throwable t) {
                hideLoading();
                // Failure leaves the list as it was.
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setAdapterChapter() {
        if (documentList != null && documentList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
            tvNotFound.setVisibility(View.GONE);
            recycler_view.setAdapter(new PdfListAdapter(PdfListActivity.this, documentList));
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);

        }

    }

}
