package com.drarevel.school.fragmentsStaff;

import com.drarevel.school.fragments.TimeTableFragment;
import com.drarevel.school.interfaces.FragmentListnerStaff;
import com.drarevel.school.modal.UserData;

/**
 * The signed-in staff member's own week, in the staff's host. Its entries share
 * TimeTableFragment's map (hashMapDataList).
 */
public class TimeTableStaffFragment extends TimeTableFragment {
    public static final String TAG = TimeTableStaffFragment.class.getSimpleName();

    @Override
    protected UserData loginData() {
        return ((FragmentListnerStaff) getActivity()).getSignInResultList().get(0);
    }

    @Override
    protected int staffId() {
        return loginData().getStaffId();
    }

    @Override
    protected String who() {
        return "Staff";
    }
}
