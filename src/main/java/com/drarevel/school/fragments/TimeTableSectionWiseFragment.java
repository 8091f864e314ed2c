/*
 * Shows the timetable of one class section as six day tabs, Monday to Saturday, each page a
 * DayFragment marked "Classwise". The class, section and branch ids come from the arguments set by
 * newInstance, while the org and academic ids come from the login data the host supplies. When
 * arguments exist and the network is up, it requests the period count and then the timetable rows.
 * It sorts the rows by day into its own static hashMapDataList and rebuilds the pager. The pager
 * is built only once a request has finished or failed, so with no network or no arguments no tabs
 * appear and no message is shown.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.drarevel.school.R;
import com.drarevel.school.interfaces.FragmentListenerTimetable;
import com.drarevel.school.modal.GetTimeTablePeriodsCountPojo;
import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeTableSectionWiseFragment extends BaseFragment {

    private static final String ARG_SECTION_ID = "param1";
    private static final String ARG_CLASS_ID = "param2";
    /**
     * Maps day number 1 to 6 to that day's rows. It is separate from TimeTableParentFragment's map
     * of the same name, and onActivityCreated replaces it with an empty map.
     */
    public static HashMap<Integer, List<TimeTableModel>> hashMapDataList;
    FragmentListenerTimetable fragmentListenerTimetable;
    List<TimeTableModel> loadlist;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager viewpager;
    int classid;
    int sectionId;
    int branchId;
    /**
     * Stays 0 until a usable count arrives. Each page gets the value current at the moment it is
     * created.
     */
    int periods;
    private UserData userData;

    public static TimeTableSectionWiseFragment newInstance(int classid, int sectionId, int branchId) {
        TimeTableSectionWiseFragment fragment = new TimeTableSectionWiseFragment();
        Bundle args = new Bundle();
        // classid goes under "param2" and sectionId under "param1"; onActivityCreated must read
        // them back under the same keys.
        args.putInt(ARG_CLASS_ID, classid);
        args.putInt(ARG_SECTION_ID, sectionId);
        // branchId uses a literal key rather than a constant, so the read in onActivityCreated
        // must spell it the same way.
        args.putInt("branchId", branchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is already set because onAttach ran earlier. The login data supplies the
        // org and academic ids that both requests send.
        userData = fragmentListenerTimetable.getLoginData();


        hashMapDataList = new HashMap<>();

        // Without arguments nothing is requested and the ids keep their default of 0.
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent id is sent to the server as
            // 0.
            classid = getArguments().getInt(ARG_CLASS_ID);
            sectionId = getArguments().getInt(ARG_SECTION_ID);
            branchId = getArguments().getInt("branchId");

            // Unlike the parent screen, no toast is shown when offline and the pager is never set.
            if (isNetworkConnected()) {
                showLoading();
                sendResponseCount();
            }
        }
    }

    public void sendResponseCount() {

        Call<GetTimeTablePeriodsCountPojo> call = new ApiClient().getClient().getperiodcount(userData.getOrgId(), userData.getAcademicId(), classid);
        call.enqueue(new Callback<GetTimeTablePeriodsCountPojo>() {
            @Override
            public void onResponse(Call<GetTimeTablePeriodsCountPojo> call, Response<GetTimeTablePeriodsCountPojo> response) {
                GetTimeTablePeriodsCountPojo periodsCount = response.body();
                // Only an exact "True" status with a non-empty data list sets periods, taken from
                // the Monday count of the first entry. Any other reply keeps the current value.
                if (periodsCount != null && periodsCount.getResponseStatus().equals("True") && !periodsCount.getData().isEmpty()) {

                    periods = periodsCount.getData().get(0).getMonday();

                }
                // The details request runs only after this reply, whether or not the count was
                // usable.
                sendResponseDetails();
            }

            @Override
            public void onFailure(Call<GetTimeTablePeriodsCountPojo> call, Throwable t) {
                // A failed count request skips the details entirely and shows the tabs with an
                // empty map.
                hideLoading();
                setViewPager();
            }
        });
    }

    public void sendResponseDetails() {
        // Unlike TimeTableParentFragment, every id here comes from the arguments or the login data
        // rather than from a saved student position.
        Call<List<TimeTableModel>> call = new ApiClient().getClient().getAdminTimeTableDetails(userData.getAcademicId(), branchId, classid, "GET_TIMETABLE_DETAILS", userData.getOrgId(), sectionId, 0);
        call.enqueue(new Callback<List<TimeTableModel>>() {
            @Override
            public void onResponse(Call<List<TimeTableModel>> call, Response<List<TimeTableModel>> response) {
                hideLoading();
                if (response.body() != null) {
                    loadlist = response.body();
                    // split must run before setViewPager so that the recreated pages see the new
                    // rows.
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

    /**
     * Uses the same grouping as the parent screen: each row goes to the list for its getDay_Id
     * from 1 to 6, other ids are dropped, and only days with rows get a key. Example: day ids 2, 5
     * and 2 give keys 2 and 5, with two rows under 2.
     */
    public void split(List<TimeTableModel> list) {
        if (hashMapDataList != null) {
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
        // A new adapter forces every page to be rebuilt with the current periods.
        Adapter adapter = new Adapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FragmentListenerTimetable, or attaching throws a
            // ClassCastException.
            fragmentListenerTimetable = (FragmentListenerTimetable) context;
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
            // Tab positions 0 to 5 map to day numbers 1 to 6, which matches the keys that split
            // uses.
            return DayFragment.newInstance(position + 1, "Classwise", periods);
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
