/*
 * Shows one day's timetable periods as a list. newInstance picks one of four static timetable
 * maps, keyed by day position, according to who and stores it in a static field. onCreate reads
 * that day's list from the map, and onCreateView passes the list, position, period count and who
 * to TimeTableApdater. Because the field is shared, the last newInstance call decides which map
 * every later onCreate reads.
 */
package com.drarevel.school.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.TimeTableApdater;
import com.drarevel.school.fragmentsStaff.TimeTableStaffFragment;
import com.drarevel.school.modal.TimeTableModel;

import java.util.HashMap;
import java.util.List;

public class DayFragment extends BaseFragment {
    private static final String ARG_PERIODS_COUNT = "param1";
    private static final String ARG_POSITION = "param2";
    /**
     * Shared by all DayFragment instances and reassigned by each newInstance. It is null until the
     * first call, and list stays null while it is.
     */
    public static HashMap<Integer, List<TimeTableModel>> hashMapDataList=null;

    RecyclerView recycler_view;
    int position;
    /**
     * Default used when the period-count argument is 0 or absent.
     */
    int periodsCount=8;
    List<TimeTableModel> list;
    TimeTableApdater classesAdapter;
    String who;



    public DayFragment() {
        // Required empty public constructor
    }

    /**
     * who must be non-null; "Staff", "Parent" and "Classwise" pick their own maps, and any
     * other value picks the general timetable.
     */
    public static DayFragment newInstance(int position,String who,int periodsCount) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        // The position goes under "param2" and the period count under "param1"; onCreate reads
        // them the same way.
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_PERIODS_COUNT, periodsCount);
        args.putString("Class", who);
        fragment.setArguments(args);
        if (who.equals("Staff"))
            hashMapDataList = TimeTableStaffFragment.hashMapDataList;
        else if (who.equals("Parent"))
            hashMapDataList = TimeTableParentFragment.hashMapDataList;
        else if (who.equals("Classwise"))
            hashMapDataList = TimeTableSectionWiseFragment.hashMapDataList;
        else
            hashMapDataList = TimeTableFragment.hashMapDataList;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_day, container, false);
        recycler_view=view.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        // Runs after onCreate, so position, periodsCount, list and who are already set.
        setAdapter();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            // A count of 0 counts as unset; for example, newInstance(2, "Staff", 0) shows 8
            // periods.
            if (getArguments().getInt(ARG_PERIODS_COUNT)!=0)
                periodsCount=getArguments().getInt(ARG_PERIODS_COUNT);

            who=getArguments().getString("Class");

            if (hashMapDataList!=null){
                // list stays null when the map has no entry for this position.
                list=hashMapDataList.get(position);
            }


        }
    }

    private void setAdapter() {
        classesAdapter = new TimeTableApdater(getContext(), periodsCount, list, position,who);
        recycler_view.setAdapter(classesAdapter);
    }

}
