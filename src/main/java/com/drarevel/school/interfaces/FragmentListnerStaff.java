package com.drarevel.school.interfaces;

import com.drarevel.school.modal.GetClassAttendancePOJO;
import com.drarevel.school.modal.UserData;

import java.util.List;

/**
 * What the staff's host gives its fragments: the signed-in user and the teacher's sections.
 */
public interface FragmentListnerStaff {
    List<UserData> getSignInResultList();

    List<GetClassAttendancePOJO.Datum> getClassAttendanceList();

    void setClassAttendanceList(List<GetClassAttendancePOJO.Datum> list);
}
