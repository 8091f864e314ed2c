/*
 * Shows a student's weekly timetable as six swipeable day tabs, Monday to Saturday, each page a
 * DayFragment marked "Parent". Once the activity exists, it takes the sign-in data and student
 * list from the host through FragmentListner and picks the student at the position saved in
 * preferences. It asks the server for the period count first and then for the timetable rows. It
 * sorts those rows by day into the static hashMapDataList and rebuilds the pager so that new pages
 * get the fetched count. The pager is also built before either request and again on any failure,
 * so the tabs are shown even without data.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.drarevel.school.R;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.GetTimeTablePeriodsCountPojo;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeTableParentFragment extends BaseFragment {

    /**
     * Holds the simple name of TimeTableFragment rather than of this class, and that string is
     * what reFresh receives in onCreateView.
     */
    public static final String TAG = TimeTableFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Maps day number (1 for Monday through 6 for Saturday) to that day's rows from the last
     * split. It is public and static, so every instance shares it and other code can reach it
     * without a reference to this fragment.
     */
    public static HashMap<Integer, List<TimeTableModel>> hashMapDataList;
    FragmentListner fragmentListner;
    List<TimeTableModel> loadlist;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager viewpager;
    int staffId;
    /**
     * Period count passed to each DayFragment. It stays 0 until sendResponseCount gets a usable
     * reply, so pages built before then receive 0.
     */
    int periods;
    private UserData userData;
    private AppPreferencesHelper appPreferencesHelper;
    private List<StudentListPOJO.Datum> studentList;

    public static TimeTableParentFragment newInstance(int param2) {
        TimeTableParentFragment fragment = new TimeTableParentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table, container, false);
        ButterKnife.bind(this, view);
        // fragmentListner is already set here because onAttach runs before onCreateView, and
        // ButterKnife.bind has already filled tabs and viewpager for later use by setViewPager.
        fragmentListner.reFresh(TAG);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Takes the first sign-in entry, so the host's list must not be empty.
        userData = fragmentListner.getSignInResultList().get(0);
        appPreferencesHelper = new AppPreferencesHelper(getBaseActivity(), "drarevel_school_pref");
        studentList = fragmentListner.getStudentList();
        // A fresh map drops rows left over from an earlier instance, because the field is static.
        hashMapDataList = new HashMap<>();
        // Builds the tabs at once with periods still 0 and an empty map, so the screen is not
        // blank while the requests run or when there is no network.
        setViewPager();
        if (isNetworkConnected()) {
            showLoading();
            // The count must arrive first because the pager passes periods to every page;
            // sendResponseCount chains into sendResponseDetails.
            sendResponseCount();
        } else {
            Toast.makeText(getBaseActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendResponseDetails() {
        // Each id comes from the student at the saved top-title position, the same student
        // sendResponseCount used.
        Call<List<TimeTableModel>> call = new ApiClient().getClient().getAdminTimeTableDetails(studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getBranchId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(), "GET_TIMETABLE_DETAILS", studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getSectionId(), 0);
        call.enqueue(new Callback<List<TimeTableModel>>() {
            @Override
            public void onResponse(Call<List<TimeTableModel>> call, Response<List<TimeTableModel>> response) {
                hideLoading();
                if (response.body() != null) {
                    loadlist = response.body();
                    // split fills hashMapDataList before setViewPager runs, so the recreated pages
                    // see this response's rows.
                    split(loadlist);
                    hideLoading();

                    setViewPager();
                } else {
                    hideLoading();
                    setViewPager();
                }
            }

            @Override
            public void onFailure(Call<List<TimeTableModel>> call, Throwable t) {
                hideLoading();
                setViewPager();
            }
        });
    }

    public void sendResponseCount() {

        Call<GetTimeTablePeriodsCountPojo> call = new ApiClient().getClient().getperiodcount(studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(), studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId());
        call.enqueue(new Callback<GetTimeTablePeriodsCountPojo>() {
            @Override
            public void onResponse(Call<GetTimeTablePeriodsCountPojo> call, Response<GetTimeTablePeriodsCountPojo> response) {
                GetTimeTablePeriodsCountPojo periodsCount = response.body();
                // The status must be exactly the string "True". Any other status, a null body or
                // an empty data list leaves periods as it was.
                if (periodsCount != null && periodsCount.getResponseStatus().equals("True") && !periodsCount.getData().isEmpty()) {

                    // The Monday count of the first data entry is used for every day. Example:
                    // getMonday() of 7 gives all six tabs 7 periods. No entry keeps periods.
                    periods = periodsCount.getData().get(0).getMonday();

                }
                // The details request runs whether or not the count was usable, but only after
                // this reply, so the two calls never overlap.
                sendResponseDetails();
            }

            @Override
            public void onFailure(Call<GetTimeTablePeriodsCountPojo> call, Throwable t) {
                // If the count request fails, the details are never requested: the loader is
                // hidden and the pager is rebuilt with an empty map.
                hideLoading();
                setViewPager();
            }
        });
    }

    /**
     * Groups rows by getDay_Id into one list per day and keeps the server's order within each day.
     * Ids outside 1 to 6 are dropped, and only days with rows get a key. Example: day ids 1, 1, 3
     * and 7 give {1: [first, second], 3: [third]}, the logged size is 2, and key 2 is absent.
     */
    public void split(List<TimeTableModel> list) {
        if (hashMapDataList != null) {
            // Clearing first stops days from an earlier response from surviving when the new
            // response has no rows for them.
            hashMapDataList.clear();
        }
        List<TimeTableModel> Monday = new ArrayList<>();
        List<TimeTableModel> Tuesday = new ArrayList<>();
        List<TimeTableModel> Wednesday = new ArrayList<>();
        List<TimeTableModel> Thursday = new ArrayList<>();
        List<TimeTableModel> Friday = new ArrayList<>();
        List<TimeTableModel> Saturday = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getDay_Id()) {
                case 1:
                    Monday.add(list.get(i));
                    hashMapDataList.put(list.get(i).getDay_Id(), Monday);
                    break;
                case 2:
                    Tuesday.add(list.get(i));
                    hashMapDataList.put(list.get(i).getDay_Id(), Tuesday);
                    break;
                case 3:
                    Wednesday.add(list.get(i));
                    hashMapDataList.put(list.get(i).getDay_Id(), Wednesday);
                    break;
                case 4:
                    Thursday.add(list.get(i));
                    hashMapDataList.put(list.get(i).getDay_Id(), Thursday);
                    break;
                case 5:
                    Friday.add(list.get(i));
                    hashMapDataList.put(list.get(i).getDay_Id(), Friday);
                    break;
                case 6:
                    Saturday.add(list.get(i));
                    hashMapDataList.put(list.get(i).getDay_Id(), Saturday);
                    break;
            }
        }

        Log.d("Size of Map : ", String.valueOf(hashMapDataList.size()));
    }

    private void setViewPager() {
        // A new adapter each time makes the pager discard and recreate its pages, which then read
        // the current periods. The child fragment manager makes the day pages belong to this
        // fragment.
        Adapter adapter = new Adapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement FragmentListner. If it does not, attaching fails
            // with a ClassCastException that carries the host's name.
            fragmentListner = (FragmentListner) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }

    private class Adapter extends FragmentStatePagerAdapter {

        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

        Adapter(FragmentManager fragmentmanager) {
            super(fragmentmanager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 5 become day numbers 1 to 6, the same numbering split uses for its
            // keys. periods is read when each page is created, not when the adapter is built.
            return DayFragment.newInstance(position + 1, "Parent", periods);
        }

        @Override
        public int getCount() {
            return days.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return days[position];
        }
    }
}
