/*
 * Lists textbook entries for one subject and opens an image list screen for the tapped entry.
 * onCreate loads the cached student list first, then getBundleData reads subjectId from the
 * launching intent. Only when extras exist does it call getTextbook. getTextbook picks the student
 * at the stored top-title position to supply the academic, class and org ids. The response
 * replaces textBookModels, and setAdapterChapter shows the list or the not-found text. The adapter
 * calls showDialogDetails with a row position that indexes the same textBookModels.
 */
package com.drarevel.school.activities;

import android.content.Intent;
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
import com.drarevel.school.adapter.TextBookAdapter;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.TextBookModel;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextBookElearningActivity extends BaseActivity implements TextBookAdapter.CallbackElearning {
    public static final String TAG = TextBookElearningActivity.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    AppPreferencesHelper appPreferencesHelper;
    /**
     * Set from the intent extras; getInt yields 0 if the subjectId key is absent.
     */
    int subject_id;
    List<TextBookModel> textBookModels;
    List<StudentListPOJO.Datum> studentList;

    @OnClick(R.id.img_back)
    public void getBack(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_book_elearning);
        // Must be created before getStudentList runs, because that method reads the student list
        // from this store.
        appPreferencesHelper=new AppPreferencesHelper(this, "drarevel_school_pref");

        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Must run before getBundleData, because getTextbook indexes studentList as soon as extras
        // are present.
        studentList = getStudentList();
        getBundleData();


    }

    public void getBundleData(){
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            subject_id=bundle.getInt("subjectId");
            getTextbook();
        }
    }

    public void getTextbook() {
        ApiClient apiClient = new ApiClient();
        // The stored top-title position picks which student's academic, class and org ids go into
        // the request, together with subject_id.
        apiClient.getClient().GetTextBook(studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(),studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(),subject_id,studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId()).enqueue(new Callback<List<TextBookModel>>() {
            @Override
            public void onResponse(Call<List<TextBookModel>> call, Response<List<TextBookModel>> response) {

               // Retrofit gives a null body for a non-2xx status; setAdapterChapter treats null
               // like empty and shows the not-found text.
               textBookModels=response.body();setAdapterChapter();

            }

            @Override
            public void onFailure(Call<List<TextBookModel>> call, Throwable t) {
                // On failure only a message is shown; list visibility is left as it was.
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }
    private void setAdapterChapter() {

        if (textBookModels != null && textBookModels.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);

            // The activity is passed both as the context and as the CallbackElearning that
            // receives row taps.
            TextBookAdapter textBookAdapter = new TextBookAdapter(this,textBookModels, this);
            recycler_view.setAdapter(textBookAdapter);


        }else {

            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }


    public List<StudentListPOJO.Datum> getStudentList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {
        }.getType();
        // Returns null when nothing is stored, since Gson maps a null JSON string to null.
        return gson.fromJson(appPreferencesHelper.getStudentListResponse(), type);
    }

    @Override
    public void showDialogDetails(int pos) {
        Intent intent=new Intent(this,ImageListActivty.class);
        intent.putExtra("subjectId",textBookModels.get(pos).getSubject_Id());
        intent.putExtra("subChapterId",textBookModels.get(pos).getId());

        startActivity(intent);
    }
}
