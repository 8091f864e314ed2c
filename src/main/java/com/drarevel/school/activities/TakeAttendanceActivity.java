/*
 * Lists the classes the signed-in user can take attendance for, and opens the attendance screen
 * for the tapped row. onCreate parses the stored sign-in JSON and sets up the RecyclerView and its
 * tap listener. Offline, it reloads the last cached class list from preferences; online, it calls
 * getClassForAttendance. A successful fetch appends to getClassAttendanceList, writes that list
 * back to preferences as JSON for later offline use, and calls setAdapter. setAdapter shows either
 * the list or the not-found text. The tap listener indexes getClassAttendanceList by adapter
 * position, so that list must stay the one the adapter was built from.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.drarevel.school.activityStaff.AttendanceSendStaffActivity;
import com.drarevel.school.adapter.AttendanceGetClassAdapter;
import com.drarevel.school.modal.GetClassAttendancePOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.AnimationItem;
import com.drarevel.school.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeAttendanceActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    @BindView(R.id.img_back)
    ImageButton img_back;
    /**
     * Shared by the adapter, the tap listener and the cache writer. A tapped row's adapter
     * position is used directly as an index into this list.
     */
    private List<GetClassAttendancePOJO.Datum> getClassAttendanceList;
    private View ChildView;
    private int recyclerViewItemPosition;
    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;
    private AnimationItem mSelectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_attendance);
        ButterKnife.bind(this);
        // Sign-in data and the cached class list are both read from and written to the
        // "drarevel_school_pref" store.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        // userData is null when no sign-in entries were stored. The later code reads
        // listSignInRes.get(0) directly instead, and only after checking the list is non-empty.
        userData = listSignInRes != null && listSignInRes.size() > 0 ? listSignInRes.get(0) : null;
        // Takes the second entry of CommonUtils.getAnimationItems() as the layout animation that
        // setAdapter runs each time it attaches an adapter.
        mSelectedItem = CommonUtils.getAnimationItems()[1];
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.addItemDecoration(new DividerItemDecoration(recycler_view.getContext(), DividerItemDecoration.VERTICAL));
        // A maximum of 0 for view type 0 means scrapped rows of that type are discarded rather
        // than pooled, so new rows get freshly created views.
        recycler_view.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recycler_view.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true just
            // for the release of a plain tap. Scrolls and flings therefore never open the next
            // screen.
            GestureDetector gestureDetector = new GestureDetector(TakeAttendanceActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Stored in a field, though it is only used within this call.
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    recyclerViewItemPosition = rv.getChildAdapterPosition(ChildView);
                    // The four extras come from the tapped row, so the next screen gets that row's
                    // class, branch and section.
                    Intent intent = new Intent(TakeAttendanceActivity.this, AttendanceSendStaffActivity.class);
                    intent.putExtra("classId", getClassAttendanceList.get(recyclerViewItemPosition).getClassId());
                    intent.putExtra("branch_Id", getClassAttendanceList.get(recyclerViewItemPosition).getBranchId());
                    intent.putExtra("section_Id", getClassAttendanceList.get(recyclerViewItemPosition).getSectionId());
                    intent.putExtra("sectionName", getClassAttendanceList.get(recyclerViewItemPosition).getSectionName());
                    startActivity(intent);
                }
                // Returning false leaves the touch stream with the RecyclerView, so scrolling
                // still works after a tap has opened the next screen.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Starting with an empty list makes this setAdapter call show the not-found text until
        // data arrives.
        getClassAttendanceList = new ArrayList<>();
        setAdapter();
        if (!isNetworkConnected()) {
            // Offline: fall back to the last cached class list
            if (listSignInRes != null && listSignInRes.size() > 0) {
                gson = new Gson();
                type = new TypeToken<List<GetClassAttendancePOJO.Datum>>() {
                }.getType();
                // Gson returns null for a null JSON string, and setAdapter treats null like an
                // empty list. That is why getClassAttendanceList can be null on this path.
                getClassAttendanceList = gson.fromJson(appPreferencesHelper.getClassAttendanceListResponse(), type);
                // Both branches redraw; only the empty or missing cache also shows the offline
                // message.
                if (getClassAttendanceList != null && getClassAttendanceList.size() > 0) {
                    setAdapter();
                } else {
                    setAdapter();
                    showMessage(getString(R.string.internet_not_available));
                }
            } else {
                setAdapter();
                showMessage(getString(R.string.internet_not_available));
            }
        } else {
            // Online with no sign-in data, nothing is requested, and the not-found text from the
            // earlier setAdapter call stays.
            if (listSignInRes != null && listSignInRes.size() > 0) {
                getClassForAttendance();
            }
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Sends six ids from the first sign-in entry. The callback runs on the main thread, so it can
     * touch views and getClassAttendanceList directly.
     */
    private void getClassForAttendance() {
        hideKeyboard();
        showLoading();
        ApiClient apiClient = new ApiClient();
        apiClient.getClient().getSectionDetails(listSignInRes.get(0).getOrgId(), listSignInRes.get(0).getAcademicId(), listSignInRes.get(0).getStaffId(), listSignInRes.get(0).getClassId(), listSignInRes.get(0).getUserRoleId(), listSignInRes.get(0).getUserTypeId()).enqueue(new Callback<GetClassAttendancePOJO>() {
            @Override
            public void onResponse(Call<GetClassAttendancePOJO> call, Response<GetClassAttendancePOJO> response) {
                GetClassAttendancePOJO data = response.body();
                // The loading indicator is hidden on both the 200 and the non-200 paths.
                if (response.code() == 200) {
                    hideLoading();
                    // Rows are taken only when responseCode is "0" and responseStatus is "True".
                    // Any other pair redraws with whatever the list already holds.
                    if (data.getResponseCode().equals("0")) {
                        if (data.getResponseStatus().equals("True")) {
                            // addAll appends rather than replaces. With the single call from
                            // onCreate, the list ends up holding exactly the server rows.
                            getClassAttendanceList.addAll(data.getData());
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<GetClassAttendancePOJO.Datum>>() {
                            }.getType();
                            // Overwrites the cached JSON with the current list; the offline branch
                            // of onCreate reads this back.
                            appPreferencesHelper.setClassAttendanceListResponse(gson.toJson(getClassAttendanceList, type));
                            setAdapter();
                        } else {
                            setAdapter();
                        }
                    } else {
                        setAdapter();
                    }
                } else {
                    // A non-200 status redraws the current list without showing any message.
                    setAdapter();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<GetClassAttendancePOJO> call, Throwable t) {
                // On a transport failure the current list is redrawn and the offline message is
                // shown.
                setAdapter();
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    /**
     * Builds a fresh adapter over the same list on every call, so the list and tap positions stay
     * aligned. The layout animation replays on each non-empty redraw.
     */
    private void setAdapter() {
        if (getClassAttendanceList != null && getClassAttendanceList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            AttendanceGetClassAdapter attendanceGetClassAdapter = new AttendanceGetClassAdapter(TakeAttendanceActivity.this, getClassAttendanceList);
            recycler_view.setAdapter(attendanceGetClassAdapter);
            CommonUtils.runLayoutAnimation(recycler_view, mSelectedItem);
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }
}
