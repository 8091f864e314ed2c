/*
 * Admin attendance menu built by hand: the layout is inflated and each of five labelled views gets
 * its own click listener that starts one screen. Four of them start their activity with a plain
 * Intent. The class month report instead builds its intent with ClassSectionListActivity.intent,
 * with MonthwiseReportActivity as the target.
 */
package com.drarevel.school.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarevel.school.R;
import com.drarevel.school.activities.AbsentListActivity;
import com.drarevel.school.activities.ClassSectionListActivity;
import com.drarevel.school.activities.DayStaffwiseReportActivity;
import com.drarevel.school.activities.MonthwiseReportActivity;
import com.drarevel.school.activities.StaffTakeAttendanceActivity;
import com.drarevel.school.activities.YearStaffwiseReportActivity;

/**
 * Admin attendance menu: staff attendance, the day and year staff reports, a class's month and
 * the absent students. Each label opens its screen.
 */
public class AttendanceFragmentAdmin extends BaseFragment {
    public static final String TAG = AttendanceFragmentAdmin.class.getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_admin, container, false);
        // Listeners are set straight on findViewById results, so each of these IDs must exist in
        // fragment_attendance_admin or the lookup returns null and this call throws.
        view.findViewById(R.id.staff_attendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StaffTakeAttendanceActivity.class));
            }
        });
        view.findViewById(R.id.day_staff_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DayStaffwiseReportActivity.class));
            }
        });
        view.findViewById(R.id.year_staff_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YearStaffwiseReportActivity.class));
            }
        });
        view.findViewById(R.id.class_month_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "classId" and "section_Id" are passed as written; their spelling
                // differs from the keys other screens give the same picker.
                startActivity(ClassSectionListActivity.intent(getActivity(), MonthwiseReportActivity.class, new String[]{"classId", "section_Id"}, false, 0));
            }
        });
        view.findViewById(R.id.absent_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AbsentListActivity.class));
            }
        });
        // No data is loaded here; the view holds only static menu entries.
        return view;
    }
}
