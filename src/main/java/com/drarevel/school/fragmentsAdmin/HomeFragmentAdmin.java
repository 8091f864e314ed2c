/*
 * Inflates the staff home layout and turns taps on its two cards into navigation: the message card
 * swaps StaffFragmentCircularStaff into the host, and the attendance card starts
 * TakeAttendanceActivity.
 */
package com.drarevel.school.fragmentsAdmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activities.TakeAttendanceActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.fragments.BaseFragment;
import com.drarevel.school.fragmentsStaff.StaffFragmentCircularStaff;

/**
 * The staff's home: the message and attendance cards.
 */
public class HomeFragmentAdmin extends BaseFragment {
    public static final String TAG = HomeFragmentAdmin.class.getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_admin, container, false);
        // Binding wires the two @OnClick methods to their cards; without it neither card reacts.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The cast assumes the host is a TeacherActivity; any other host throws ClassCastException
     * when the message card is tapped.
     */
    private TeacherActivity host() {
        return (TeacherActivity) getBaseActivity();
    }

    @OnClick(R.id.card_nav_message)
    public void onCardMessageClick() {
        host().loadFragment(new StaffFragmentCircularStaff(), StaffFragmentCircularStaff.TAG);
    }

    @OnClick(R.id.card_nav_attendance)
    public void onCardAttendanceClick() {
        // Starts a separate activity instead of swapping a fragment into the host.
        startActivity(new Intent(getActivity(), TakeAttendanceActivity.class));
    }
}
