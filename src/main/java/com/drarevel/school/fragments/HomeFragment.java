/*
 * Lets the parent swipe between their children and open each section of the app for the child
 * shown. The pager's position is stored as the top-title position in the host's preferences, which
 * the section screens read to pick the child. Every page change asks the host to refresh for this
 * screen. Most cards replace the content through the host activity's loadFragment with a title,
 * while transport and student profile start their own activities.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.adapter.ChildPagerAdapter;
import com.drarevel.school.activities.RouteWiseActivity;
import com.drarevel.school.activities.StudeentDetailsActivity;
import com.drarevel.school.interfaces.FragmentListner;

/**
 * The parent's home: the children to choose from and one card per section.
 */
public class HomeFragment extends BaseFragment {
    public static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentListner fragmentListner;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListner = (FragmentListner) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        viewPager.setAdapter(new ChildPagerAdapter(fragmentListner.getStudentList()));
        // Starts on the child chosen last time, because the position is kept in the preferences
        // beyond this fragment.
        viewPager.setCurrentItem(fragmentListner.getAppPreferenceHelper().getTopTitlePosition());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saved as soon as the page changes, so a section opened next loads data for this
                // child.
                fragmentListner.getAppPreferenceHelper().setTopTitlePosition(position);
                fragmentListner.reFresh(TAG);
            }
        });
        // The listener is added after setCurrentItem, so the starting position never reaches
        // onPageSelected; this call covers it.
        fragmentListner.reFresh(TAG);
        return view;
    }

    private ParentActivity host() {
        // Casts the base activity, so these cards only work under ParentActivity.
        return (ParentActivity) getBaseActivity();
    }

    @OnClick(R.id.card_nav_diary)
    public void onCardDiaryClick() {
        host().loadFragment(new DiaryFragment(), getString(R.string.diary));
    }

    @OnClick(R.id.card_nav_message)
    public void onCardMessageClick() {
        host().loadFragment(new MessageFragment(), getString(R.string.message));
    }

    @OnClick(R.id.card_nav_fee)
    public void onCardFeeClick() {
        // FeeFragment's factory takes two strings, and both are passed empty here.
        host().loadFragment(FeeFragment.newInstance("", ""), getString(R.string.fee));
    }

    @OnClick(R.id.card_nav_attendance)
    public void onCardAttendanceClick() {
        host().loadFragment(new MonthFragment(), getString(R.string.attendance));
    }

    @OnClick(R.id.card_exam_schedule)
    public void onCardExamClick() {
        host().loadFragment(new ExamScheduleFragment(), getString(R.string.exam_schedule));
    }

    @OnClick(R.id.card_nav_transport)
    public void onCardTransportClick() {
        startActivity(new Intent(getActivity(), RouteWiseActivity.class));
    }

    @OnClick(R.id.card_nav_holiday)
    public void onCardHolidayListClick() {
        host().loadFragment(new HolidayParentFragment(), getString(R.string.holiday));
    }

    @OnClick(R.id.card_student_profile)
    public void onCardstudent_profile() {
        // Passes the id of the child currently shown in the pager, read through the same top-title
        // position.
        startActivity(new Intent(getActivity(), StudeentDetailsActivity.class).putExtra("studentid",
                host().getStudentList().get(host().getAppPreferenceHelper().getTopTitlePosition()).getStudentId()));
    }

    @OnClick(R.id.time_table)
    public void onCardtime_table() {
        host().loadFragment(TimeTableParentFragment.newInstance(0), getString(R.string.time_table));
    }

    @OnClick(R.id.card_nav_homework)
    public void onCardnav_homework() {
        // Home work, e-learning and live class all open ElearningFragment and differ only in the
        // title passed.
        host().loadFragment(new ElearningFragment(), "Home Work");
    }

    @OnClick(R.id.e_learning)
    public void e_learning() {
        host().loadFragment(new ElearningFragment(), "E LEARNING");
    }

    @OnClick(R.id.liveclass)
    public void liveclass() {
        host().loadFragment(new ElearningFragment(), "Live Class");
    }
}
