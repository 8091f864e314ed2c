/*
 * Shows the classes the signed-in staff member teaches as a list, and opens the student list of
 * the class whose row is tapped. onAttach takes the host activity as a FragmentListnerStaff, which
 * supplies the sign-in result and keeps the class list between fragment instances. When the device
 * is online, onViewCreated fetches classes from the getClassTeacher service; when offline, it
 * reuses the list the host cached. setAdapter switches between the list and the not-found text. A
 * tapped row starts StudentNamesActivity with that row's class, section and branch ids.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.school.R;
import com.drarevel.school.activities.StudentNamesActivity;
import com.drarevel.school.adapter.AttendanceGetClassAdapter;
import com.drarevel.school.activities.TakeAttendanceActivity;
import com.drarevel.school.interfaces.FragmentListnerStaff;
import com.drarevel.school.modal.GetClassAttendancePOJO;
import com.drarevel.school.modal.GetClassAttendancePOJO.Datum;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.AnimationItem;
import com.drarevel.school.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassStudentsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = ClassStudentsFragment.class.getSimpleName();
    /**
     * Adapter position of the most recently tapped row, written just before the intent is built
     * from it.
     */
    private int recyclerViewItemPosition;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    private List<Datum> classAttendanceList;
    private List<UserData> listSignInRes;
    private TakeAttendanceActivity.OnFragmentInteractionListener mListener;
    private FragmentListnerStaff fragmentListner;
    private AnimationItem mSelectedItem;
    /**
     * Row under the latest intercepted touch event; it is overwritten on every event, including
     * moves and scrolls.
     */
    private View ChildView;

    public ClassStudentsFragment() {
    }

    public static ClassStudentsFragment newInstance(String param1, String param2) {
        ClassStudentsFragment fragment = new ClassStudentsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assignment_staff1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes the second entry of CommonUtils' animation items; setAdapter replays it each time
        // it rebuilds the list.
        this.mSelectedItem = CommonUtils.getAnimationItems()[1];
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        this.recycler_view.setLayoutManager(manager);
        this.recycler_view.setItemAnimator(new DefaultItemAnimator());
        this.recycler_view.addItemDecoration(new DividerItemDecoration(this.recycler_view.getContext(), DividerItemDecoration.VERTICAL));
        // With no pooled views for view type 0, rows of that type are inflated fresh instead of
        // being reused from the pool.
        this.recycler_view.getRecycledViewPool().setMaxRecycledViews(0, 0);
        this.recycler_view.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so the tap check below passes on the up event of a
            // single tap, while presses and scroll gestures fall through.
            GestureDetector gestureDetector = new GestureDetector(ClassStudentsFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                ClassStudentsFragment.this.ChildView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // A row not yet laid out again after a change has no adapter position and opens
                // nothing.
                if (ClassStudentsFragment.this.ChildView != null && this.gestureDetector.onTouchEvent(motionEvent) && recyclerView.getChildAdapterPosition(ClassStudentsFragment.this.ChildView) != RecyclerView.NO_POSITION) {
                    // The adapter is built from classAttendanceList, so the adapter position
                    // indexes that same list.
                    ClassStudentsFragment.this.recyclerViewItemPosition = recyclerView.getChildAdapterPosition(ClassStudentsFragment.this.ChildView);
                    Intent intent = new Intent(ClassStudentsFragment.this.getActivity(), StudentNamesActivity.class);
                    intent.putExtra("classid", ClassStudentsFragment.this.classAttendanceList.get(ClassStudentsFragment.this.recyclerViewItemPosition).getClassId());
                    intent.putExtra("sectionid", ClassStudentsFragment.this.classAttendanceList.get(ClassStudentsFragment.this.recyclerViewItemPosition).getSectionId());
                    intent.putExtra("branchId", ClassStudentsFragment.this.classAttendanceList.get(ClassStudentsFragment.this.recyclerViewItemPosition).getBranchId());
                    ClassStudentsFragment.this.startActivity(intent);
                }
                // Always returning false lets the RecyclerView keep handling scrolling; the tap
                // starts the activity without consuming the event.
                return false;
            }

            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        // The empty list is replaced at once by the host's sign-in list, which may be null.
        this.listSignInRes = new ArrayList();
        this.listSignInRes = this.fragmentListner.getSignInResultList();
        this.classAttendanceList = new ArrayList();
        // Called with an empty list, so tvNotFound shows until data arrives or is restored.
        setAdapter();
        // Offline with a sign-in result, the host's cached classes are reused, and the offline
        // message shows only if there are none. Offline without one, the empty view and message
        // show. Online without a sign-in result, nothing is fetched and the empty view stays.
        if (!isNetworkConnected()) {
            if (this.listSignInRes != null && this.listSignInRes.size() > 0) {
                this.classAttendanceList = this.fragmentListner.getClassAttendanceList();
                if (this.classAttendanceList == null || this.classAttendanceList.size() <= 0) {
                    setAdapter();
                    showMessage(getString(R.string.internet_not_available));
                } else {
                    setAdapter();
                }
            } else {
                setAdapter();
                showMessage(getString(R.string.internet_not_available));
            }
        } else {
            if (this.listSignInRes != null && this.listSignInRes.size() > 0) {
                getClassForAttendance();
            }
        }
    }

    /**
     * Requires listSignInRes to hold at least one entry, because the organisation, academic and
     * staff ids are all read from index 0.
     */
    private void getClassForAttendance() {
        hideKeyboard();
        showLoading();
        new ApiClient().getClient().getClassTeacher(this.listSignInRes.get(0).getOrgId(), this.listSignInRes.get(0).getAcademicId(), this.listSignInRes.get(0).getStaffId()).enqueue(new Callback<GetClassAttendancePOJO>() {
            public void onResponse(Call<GetClassAttendancePOJO> call, Response<GetClassAttendancePOJO> response) {
                // The body is read only inside the 200 branch; responses with other codes are
                // handled without touching it.
                GetClassAttendancePOJO classAttendance = response.body();
                int statuscode = response.code();
                Log.e("", "code>>>>" + statuscode);
                if (statuscode == 200) {
                    ClassStudentsFragment.this.hideLoading();
                    // Success needs both the string response code "0" and the status "True"; any
                    // other combination shows the server's message instead.
                    if (classAttendance.getResponseCode().equals("0")) {
                        if (classAttendance.getResponseStatus().equals("True")) {
                            // Rows are appended, not replaced; the list starts empty in
                            // onViewCreated, so each call adds one set of rows. The list is then
                            // handed to the host so an offline reopen can show it.
                            ClassStudentsFragment.this.classAttendanceList.addAll(classAttendance.getData());
                            ClassStudentsFragment.this.fragmentListner.setClassAttendanceList(ClassStudentsFragment.this.classAttendanceList);
                            ClassStudentsFragment.this.setAdapter();
                        } else {
                            ClassStudentsFragment.this.setAdapter();
                            // The callback can arrive after the fragment is detached, and
                            // showMessage needs it to be attached.
                            if (ClassStudentsFragment.this.isAdded()) {
                                ClassStudentsFragment.this.showMessage(classAttendance.getResponseMessage());
                            }
                        }
                    } else {
                        ClassStudentsFragment.this.setAdapter();
                        if (ClassStudentsFragment.this.isAdded()) {
                            ClassStudentsFragment.this.showMessage(classAttendance.getResponseMessage());
                        }
                    }
                } else {
                    // A non-200 status leaves the list as it was and shows no message.
                    ClassStudentsFragment.this.setAdapter();
                    ClassStudentsFragment.this.hideLoading();
                }
            }

            // A network or parsing failure is reported with the same offline message as the
            // no-connection path.
            public void onFailure(Call<GetClassAttendancePOJO> call, Throwable t) {
                Log.e("", "Throwable>>>>" + t.getMessage());
                ClassStudentsFragment.this.setAdapter();
                ClassStudentsFragment.this.hideLoading();
                if (ClassStudentsFragment.this.isAdded()) {
                    ClassStudentsFragment.this.showMessage(ClassStudentsFragment.this.getString(R.string.internet_not_available));
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call instead of notifying the old one, and replays the layout
     * animation. A null or empty list hides the RecyclerView and shows tvNotFound.
     */
    private void setAdapter() {
        if (this.classAttendanceList == null || this.classAttendanceList.size() <= 0) {
            this.recycler_view.setVisibility(View.GONE);
            this.tvNotFound.setVisibility(View.VISIBLE);
            return;
        }
        this.recycler_view.setVisibility(View.VISIBLE);
        this.tvNotFound.setVisibility(View.GONE);
        this.recycler_view.setAdapter(new AttendanceGetClassAdapter(getContext(), this.classAttendanceList));
        CommonUtils.runLayoutAnimation(this.recycler_view, this.mSelectedItem);
    }

    /**
     * The host must implement FragmentListnerStaff; otherwise attaching fails with a
     * ClassCastException that names the host.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.fragmentListner = (FragmentListnerStaff) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }
}
