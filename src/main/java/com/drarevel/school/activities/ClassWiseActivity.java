/*
 * Lists class-wise counts for the signed-in user's organisation and academic year, and opens
 * ClassDetailActivity for a tapped row. Online it fetches the report, stores it as JSON in
 * preferences and binds it; offline it parses that stored JSON instead. setAdapter chooses between
 * showing the list and showing the no-data text. Only when rows exist does it add the tap
 * listener, which reads ids from the same classWiseModal field that is displayed.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.ClassWiseAdapter;
import com.drarevel.school.modal.ClassWiseModal;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.RecyclerItemClickListener;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassWiseActivity extends BaseActivity {
    @BindView(R.id.class_wise)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageButton img_back;

    @BindView(R.id.nodatatext)
    TextView nodatatext;

    private AppPreferencesHelper appPreferencesHelper;

    private List<UserData> listSignInRes;
    private UserData userData;

    /**
     * Shared with the tap listener, which indexes its data by the tapped position, so this must
     * always be the report currently on screen.
     */
    private ClassWiseModal classWiseModal;
    private ClassWiseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wise);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Type signInType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = (new Gson()).fromJson(appPreferencesHelper.getParentSignInResponse(), signInType);
        // The first stored sign-in record supplies the organisation and academic ids for the
        // request.
        userData = listSignInRes.get(0);
        sendResponse();


    }

    public void setAdapter(ClassWiseModal classWiseModal) {
        // A null report, a null list and an empty list all fall to the no-data branch. For
        // example, a report whose data has 0 rows shows nodatatext and hides the list.
        if(classWiseModal!=null && classWiseModal.getData()!=null && (classWiseModal.getData().size()>0) ){
            nodatatext.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new ClassWiseAdapter(classWiseModal);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(mAdapter);
            // The tap listener is attached only in this branch, so a tap is handled only after
            // rows have been shown.
            setRecycleItemTouchListener();

    } else{
            nodatatext.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void sendResponse() {
        if (isNetworkConnected()) {
            showLoading();
            // The call is asynchronous; the callbacks run later and are the only place where the
            // online result reaches the views.
            new ApiClient().getClient().getclassWiseModal(userData.getOrgId(), userData.getAcademicId(), "CLASSCOUNTWISE").enqueue(new Callback<ClassWiseModal>() {
                @Override
                public void onResponse(Call<ClassWiseModal> call, Response<ClassWiseModal> response) {
                    hideLoading();
                    if (response.body() != null) {
                        classWiseModal = response.body();
                        Gson gson = new Gson();
                        String json;
                        Type classWiseModalType = new TypeToken<ClassWiseModal>() {
                        }.getType();
                        // The whole report is saved, replacing the previous one, so offline mode
                        // shows the last successful fetch.
                        json = gson.toJson(classWiseModal, classWiseModalType);
                        appPreferencesHelper.setClasswise(json);
                        setAdapter(classWiseModal);
                    }
                }

                @Override
                public void onFailure(Call<ClassWiseModal> call, Throwable t) {
                    hideLoading();
                    // On failure only a message appears; the stored report is not used on this
                    // path.
                    showMessage(getString(R.string.server_not_reached));
                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();

            Gson gson = new Gson();

            Type classWiseModalType = new TypeToken<ClassWiseModal>() {
            }.getType();
            // With nothing usable stored, Gson gives null and setAdapter shows the no-data text.
            classWiseModal = gson.fromJson(appPreferencesHelper.getClasswise(), classWiseModalType);
            setAdapter(classWiseModal);

        }

    }


    private void setRecycleItemTouchListener() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ClassWiseActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the class and section ids under "message" and "message1", the keys
                // ClassDetailActivity reads. For example, tapping position 2 sends the ids of the
                // third row in classWiseModal's data.
                Intent intent = new Intent(ClassWiseActivity.this, ClassDetailActivity.class);
                intent.putExtra("message",classWiseModal.getData().get(position).getClass_Id());
                intent.putExtra("message1",classWiseModal.getData().get(position).getSection_Id());
                startActivity(intent);
            }

            // Long presses do nothing.
            public void onLongItemClick(View view, int position) {
            }
        }));
    }
}
