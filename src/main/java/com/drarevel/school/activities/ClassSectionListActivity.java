/*
 * Lists the class-sections with their student counts for the first stored sign-in user, filtered
 * by the staffId extra. The screen is generic: intent() stores the target activity's class name,
 * the extra names for the ids, and whether the ids go out as ints or longs. When the server
 * answers, the response is kept in a field, and a row tap indexes into that same list to build the
 * intent for the target screen.
 */
package com.drarevel.school.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.TwoTextAdapter;
import com.drarevel.school.modal.ClassWiseStudents;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.RecyclerItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's class-sections with their student counts (a teacher's own, when staffId is given).
 * A tap opens the next screen with the row's ids under the extra names that screen reads.
 */
public class ClassSectionListActivity extends BaseActivity {
    /**
     * Extra names used only between intent() and this activity's own reads of getIntent().
     */
    private static final String NEXT = "next";
    private static final String KEYS = "keys";
    private static final String LONG_IDS = "longIds";
    private static final String STAFF_ID = "staffId";

    private RecyclerView recyclerView;
    private TextView nodatatext;
    /**
     * The last server answer. Its data list backs the adapter, so a tap position indexes it
     * directly.
     */
    private ClassWiseStudents classWiseStudents;

    /**
     * keys holds the extra names of the class, section and branch ids; longIds sends them as longs.
     */
    public static Intent intent(Context context, Class<?> next, String[] keys, boolean longIds, int staffId) {
        // The target is passed as a class name and resolved later by setClassName in open(). keys
        // must have at most three entries, because open() pairs them with three ids.
        return new Intent(context, ClassSectionListActivity.class).putExtra(NEXT, next.getName())
                .putExtra(KEYS, keys).putExtra(LONG_IDS, longIds).putExtra(STAFF_ID, staffId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_section_list);
        recyclerView = findViewById(R.id.recycler_view);
        nodatatext = findViewById(R.id.nodatatext);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps can only come from rows of an adapter built from a non-empty list, so the
                // position indexes that same data list.
                open(classWiseStudents.getData().get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        load(listSignInRes.get(0));
    }

    private void load(UserData userData) {
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        showLoading();
        // A missing staffId extra is read as 0.
        new ApiClient().getClient().getClassWiseStudents(userData.getOrgId(), userData.getAcademicId(), getIntent().getIntExtra(STAFF_ID, 0)).enqueue(new Callback<ClassWiseStudents>() {
            @Override
            public void onResponse(@NonNull Call<ClassWiseStudents> call, @NonNull Response<ClassWiseStudents> response) {
                hideLoading();
                classWiseStudents = response.body();
                // A missing body, missing data or an empty list all show the no-data text and
                // leave the adapter unset.
                boolean empty = classWiseStudents == null || classWiseStudents.getData() == null || classWiseStudents.getData().isEmpty();
                nodatatext.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) {
                    // Each row shows class and section as its title and the student count as its
                    // detail. For example, class "5", section "A" and 32 students give "5 A" and
                    // "32".
                    recyclerView.setAdapter(new TwoTextAdapter<ClassWiseStudents.Data>(classWiseStudents.getData()) {
                        @Override
                        protected String title(ClassWiseStudents.Data row) {
                            return row.getClass_Name() + " " + row.getSectionName();
                        }

                        @Override
                        protected String detail(ClassWiseStudents.Data row) {
                            return String.valueOf(row.getTotalNoOfStudent());
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClassWiseStudents> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    private void open(ClassWiseStudents.Data row) {
        String[] keys = getIntent().getStringArrayExtra(KEYS);
        // The order of ids is class, section, branch, matching the order of keys. With two keys,
        // only the class and section ids are sent.
        int[] ids = {row.getClass_Id(), row.getSection_Id(), row.getBranch_Id()};
        Intent intent = new Intent().setClassName(this, getIntent().getStringExtra(NEXT));
        for (int i = 0; i < keys.length; i++) {
            if (getIntent().getBooleanExtra(LONG_IDS, false)) {
                // The type matters because a Bundle getter for the other type returns its default
                // instead of converting.
                intent.putExtra(keys[i], (long) ids[i]);
            } else {
                intent.putExtra(keys[i], ids[i]);
            }
        }
        // The next screen always gets the same "class section" text that the row's title shows.
        intent.putExtra("sectionName", row.getClass_Name() + " " + row.getSectionName());
        startActivity(intent);
    }
}
