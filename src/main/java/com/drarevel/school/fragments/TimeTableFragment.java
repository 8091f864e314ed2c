/*
 * Shows a staff member's weekly timetable as six day tabs, backed by a pager whose pages are
 * DayFragment instances. The entries are fetched once for the staff id in the arguments and
 * grouped by day into the static hashMapDataList. The pager is built empty first and built again
 * when the reply arrives, so the pages are recreated from the filled map. loginData, staffId and
 * who are protected and can be overridden to change the request and the page kind.
 */
package com.drarevel.school.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.FragmentListenerTimetable;
import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One staff member's week as six day tabs, Monday to Saturday, with the classes they teach. The
 * host (TimeTableActivity) gives the signed-in user; no class is named, so the default period count
 * of DayFragment applies.
 */
public class TimeTableFragment extends BaseFragment {
    public static final String TAG = TimeTableFragment.class.getSimpleName();
    /**
     * Key for the staff id in the arguments; newInstance writes it and staffId reads it.
     */
    private static final String ARG_STAFF_ID = "param2";
    /**
     * Tab titles. The array's length also gives the page count and the largest Day_Id kept.
     */
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /** The entries by Day_Id 1 to 6, read by DayFragment. */
    public static HashMap<Integer, List<TimeTableModel>> hashMapDataList;
    private TabLayout tabs;
    private ViewPager viewpager;

    public static TimeTableFragment newInstance(int staffId) {
        TimeTableFragment fragment = new TimeTableFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STAFF_ID, staffId);
        fragment.setArguments(args);
        return fragment;
    }

    protected UserData loginData() {
        // Requires the host activity to implement FragmentListenerTimetable.
        return ((FragmentListenerTimetable) getActivity()).getLoginData();
    }

    protected int staffId() {
        return getArguments().getInt(ARG_STAFF_ID);
    }

    /** The DayFragment kind whose map is this one. */
    protected String who() {
        return "Timetable";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table, container, false);
        tabs = view.findViewById(R.id.tabs);
        viewpager = view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is static and so shared by every instance; each new view empties it before
        // loading.
        hashMapDataList = new HashMap<>();
        // The tabs appear at once, empty, while the request runs or when offline.
        setViewPager();
        if (isNetworkConnected()) {
            load(loginData());
        } else {
            showMessage(getString(R.string.internet_not_available));
        }
    }

    private void load(UserData userData) {
        showLoading();
        // The zeros and the action string are passed as given; only the academic, org and staff
        // ids vary.
        new ApiClient().getClient().getAdminTimeTableDetails(userData.getAcademicId(), 0, 0, "GET_TIMETABLE_DETAILS", userData.getOrgId(), 0, staffId()).enqueue(new Callback<List<TimeTableModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<TimeTableModel>> call, @NonNull Response<List<TimeTableModel>> response) {
                hideLoading();
                if (response.body() != null) {
                    for (TimeTableModel entry : response.body()) {
                        // Entries with a Day_Id outside 1 to 6 are dropped. Day_Id 3, for example,
                        // is filed under key 3 and shown on the Wednesday tab.
                        if (entry.getDay_Id() >= 1 && entry.getDay_Id() <= DAYS.length) {
                            hashMapDataList.computeIfAbsent(entry.getDay_Id(), new Function<Integer, List<TimeTableModel>>() {
                                @Override
                                public List<TimeTableModel> apply(Integer day) {
                                    return new ArrayList<>();
                                }
                            }).add(entry);
                        }
                    }
                }
                // A new adapter rebuilds the pages so the DayFragments read the filled map. This
                // also runs on a null body, leaving every day empty.
                setViewPager();
            }

            @Override
            public void onFailure(@NonNull Call<List<TimeTableModel>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    private void setViewPager() {
        // Only the visible day page is resumed; the others are kept at most started.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Tab positions 0 to 5 become Day_Id 1 to 6, matching the map keys.
                return DayFragment.newInstance(position + 1, who(), 0);
            }

            @Override
            public int getCount() {
                return DAYS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return DAYS[position];
            }
        });
        tabs.setupWithViewPager(viewpager);
    }
}
