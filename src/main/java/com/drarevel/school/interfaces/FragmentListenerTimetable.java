package com.drarevel.school.interfaces;

import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.UserData;

import java.util.HashMap;
import java.util.List;

/**
 * What a timetable host gives its fragment: its map of entries by day and the signed-in user.
 */
public interface FragmentListenerTimetable {
    HashMap<Integer, List<TimeTableModel>> getList();

    UserData getLoginData();
}
