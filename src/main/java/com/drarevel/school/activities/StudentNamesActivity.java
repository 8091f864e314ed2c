/*
 * Lists the students of one class and section, given by the classid, sectionid and branchId intent
 * extras, with toolbar search and tap-to-open details. onCreate restores the signed-in user from
 * the stored sign-in JSON and calls loadStudentNames. That method fetches the list when online or
 * reads a preferences cache keyed by class and section when offline, and both paths pass the
 * result to setAdapter. Tapping a row opens StudeentDetailsActivity with that row's student id.
 * The search view created in onCreateOptionsMenu filters the adapter, and Back collapses it before
 * the activity closes.
 */
package com.drarevel.school.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.StudentNameAdapter;
import com.drarevel.school.modal.StudentNamesModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.RecyclerItemClickListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNamesActivity extends BaseActivity {
    private AppPreferencesHelper appPreferencesHelper;
    private UserData userData;
    /**
     * Intent extras, each 0 when absent; all three go to the API, but only classid and sectionid
     * form the cache key.
     */
    int classid;
    int branchId;
    int sectionid;
    private List<UserData> listSignInRes;
    private StudentNamesModel studentNamesModel;
    /**
     * Offline cache of lists keyed by class and section; reloaded from preferences before each
     * read or write.
     */
    HashMap<String, StudentNamesModel> studentNamesCache;
    @BindView(R.id.studentview)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView no_data;
    private StudentNameAdapter mAdapter;
    /**
     * Set in onCreateOptionsMenu, and onBackPressed depends on it, so it is read only after the
     * options menu has been created.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_names);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Students");
        Intent intent = getIntent();
        classid = intent.getIntExtra("classid", 0);
        sectionid = intent.getIntExtra("sectionid", 0);
        branchId = intent.getIntExtra("branchId", 0);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        Gson gson = new Gson();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        // Expects a stored sign-in response that parses to a list with at least one entry;
        // userData supplies the org and academic ids for the request.
        userData = listSignInRes.get(0);
        loadStudentNames();
    }
    /**
     * Shows the list only when newList is non-null and has at least one entry; otherwise it shows
     * the no_data text. Each call creates a new adapter in mAdapter, which the search filter and
     * row taps then use.
     */
    public void setAdapter(StudentNamesModel newList) {
        if (newList != null && newList.getData().size() > 0) {
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new StudentNameAdapter(newList, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(mAdapter);
            setRecycleItemTouchListener();
        } else {
            no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }
    /**
     * Online, fetches with action STUDENTS_CLASS_NAMES, then caches and shows a non-null body; a
     * failed request shows the server_not_reached message. Offline, shows a toast and displays the
     * cached list for this class and section, or no_data if there is none.
     */
    public void loadStudentNames() {

        if (isNetworkConnected()) {
            showLoading();
            new ApiClient().getClient().getstudentNamesModel(userData.getOrgId(), userData.getAcademicId(),classid,branchId,sectionid,"STUDENTS_CLASS_NAMES").enqueue(new Callback<StudentNamesModel>() {
                @Override
                public void onResponse(Call<StudentNamesModel> call, Response<StudentNamesModel> response) {
                    hideLoading();
                    // A null body neither caches nor updates the list, so the screen stays as it
                    // was.
                    if (response.body() != null) {

                        studentNamesModel = response.body();
                        Gson gson1 = new Gson();
                        Type cacheType = new TypeToken<HashMap<String,StudentNamesModel>>() {
                        }.getType();
                        // Reading the stored map before the put keeps lists already cached for
                        // other class and section pairs; when nothing parses to a map, an empty
                        // one is used.
                        studentNamesCache=gson1.fromJson(appPreferencesHelper.getStudentname(),cacheType);
                        if(studentNamesCache==null){
                            studentNamesCache = new HashMap<>();
                        }
                        // The key is a string concatenation, not a sum: class 3 and section 1 give
                        // "3-1". branchId is not part of the key.
                        studentNamesCache.put("" + classid + "-" + sectionid, studentNamesModel);
                        appPreferencesHelper.setStudentname(gson1.toJson(studentNamesCache,cacheType));

                        setAdapter(studentNamesModel);
                    }

                }

                @Override
                public void onFailure(Call<StudentNamesModel> call, Throwable t) {
                    hideLoading();
                    showMessage(getString(R.string.server_not_reached));

                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();

            Gson gson1 = new Gson();
            Type cacheType = new TypeToken<HashMap<String,StudentNamesModel>>() {
            }.getType();
            studentNamesCache=gson1.fromJson(appPreferencesHelper.getStudentname(),cacheType);
            if(studentNamesCache!=null){
                // A miss leaves studentNamesModel null, which setAdapter turns into the no_data
                // view.
                studentNamesModel= studentNamesCache.get("" + classid + "-" + sectionid);
            }
            else {
                studentNamesCache = new HashMap<>();

            }
            setAdapter(studentNamesModel);


        }
    }
    /**
     * A tap reads the student id at the tapped position from the adapter's getNewList() data and
     * passes it as the studentid extra that StudeentDetailsActivity reads. A long press does
     * nothing.
     */
    private void setRecycleItemTouchListener() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent i = new Intent(StudentNamesActivity.this, StudeentDetailsActivity.class);
                i.putExtra("studentid", mAdapter.getNewList().getData().get(position).getStudent_Id());
                startActivity(i);
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }
    /**
     * Wires the action_search SearchView to this activity's searchable configuration and lets it
     * widen to any width. Submitted and typed text both go to the adapter's filter, and nothing is
     * filtered until a list has set mAdapter. Returning false leaves the SearchView's default
     * handling in place.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem mSearch = menu.findItem(R.id.action_search);
        searchView = (SearchView) mSearch.getActionView();

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (mAdapter != null)
                    mAdapter.getFilter().filter(s);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                if (mAdapter != null)
                    mAdapter.getFilter().filter(s);
                return false;
            }
        });

        return true;
    }

    /**
     * The search item is consumed here; any other item, including the toolbar's up button, acts as
     * Back, which collapses an open search first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            return true;
        }
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first collapses an expanded search view and closes the activity only when the search is
     * already iconified.
     */
    @Override
    public void onBackPressed() {
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }
}
