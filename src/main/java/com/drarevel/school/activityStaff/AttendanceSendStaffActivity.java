package com.drarevel.school.activityStaff;

import com.drarevel.school.activities.BaseActivity;

public class AttendanceSendStaffActivity extends BaseActivity {}
