/*
 * Admin dashboard: after binding views it shows the staff name of the first sign-in result. Each
 * card either swaps in a fragment through the host's loadFragment or starts an activity. Screens
 * that need a class go through ClassSectionListActivity.intent, which gets the target activity, an
 * array of key names, a boolean and 0. The host must be a TeacherActivity, because host() casts to
 * it.
 */
package com.drarevel.school.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activities.BranchListLiveClassActivity;
import com.drarevel.school.activities.ClassSectionListActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activities.TimeTableAdminSectionwiseActivity;
import com.drarevel.school.activities.StaffListActivity;
import com.drarevel.school.activities.StudentNamesActivity;
import com.drarevel.school.fragmentsAdmin.RegistrationFragment;
import com.drarevel.school.activityStaff.AssignmentDetailStaff;

/**
 * The admin's home: the signed-in name and one card per section.
 */
public class AdminHomeFragment extends BaseFragment {
    public static final String TAG = AdminHomeFragment.class.getSimpleName();

    @BindView(R.id.img_logo)
    ImageView schoolLogo;
    @BindView(R.id.name)
    TextView txtName;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_home, container, false);
        ButterKnife.bind(this, view);
        // Reads entry 0 of the sign-in result list, so that list must not be empty when the view
        // is created.
        txtName.setText(host().getSignInResultList().get(0).getStaffname());
        return view;
    }

    /**
     * Any host that is not a TeacherActivity makes this cast throw ClassCastException on the first
     * card that uses it.
     */
    private TeacherActivity host() {
        return (TeacherActivity) getBaseActivity();
    }

    @OnClick(R.id.card_nav_message)
    public void onCardMessageClick() {
        host().loadFragment(new MessageFragment(), MessageFragment.TAG);
    }

    @OnClick(R.id.card_nav_attendance)
    public void onCardAttendanceClick() {
        host().loadFragment(new AttendanceFragmentAdmin(), AttendanceFragmentAdmin.TAG);
    }

    @OnClick(R.id.card_nav_student)
    public void onCardStudentClick() {
        // The student, timetable and homework cards each pass three key names. Their spelling
        // differs by target ("classid" here, "classId" for homework) and must match what each
        // target reads.
        startActivity(ClassSectionListActivity.intent(getActivity(), StudentNamesActivity.class, new String[]{"classid", "sectionid", "branchId"}, false, 0));
    }

    @OnClick(R.id.card_nav_staff)
    public void onCardStaffClick() {
        startActivity(new Intent(getActivity(), StaffListActivity.class));
    }

    @OnClick(R.id.card_nav_transport)
    public void onCardTransportClick() {
        host().loadFragment(new TransportFragmentAdmin(), TransportFragmentAdmin.TAG);
    }

    @OnClick(R.id.card_nav_timeTable)
    public void onCardTimeTable() {
        startActivity(ClassSectionListActivity.intent(getActivity(), TimeTableAdminSectionwiseActivity.class, new String[]{"classid", "sectionid", "branchId"}, false, 0));
    }

    @OnClick(R.id.card_nav_Registration)
    public void onCardRegistration() {
        host().loadFragment(new RegistrationFragment(), RegistrationFragment.TAG);
    }

    @OnClick(R.id.liveClassAdmin)
    public void liveclassadmin() {
        // The live class card passes a single key, "clasId", spelled exactly as written.
        startActivity(ClassSectionListActivity.intent(getActivity(), BranchListLiveClassActivity.class, new String[]{"clasId"}, false, 0));
    }

    @OnClick(R.id.card_nav_homework)
    public void onCardhomework() {
        // Only the homework card passes true as the boolean, and it uses getContext() instead of
        // getActivity().
        startActivity(ClassSectionListActivity.intent(getContext(), AssignmentDetailStaff.class, new String[]{"classId", "sectionId", "branchId"}, true, 0));
    }
}
