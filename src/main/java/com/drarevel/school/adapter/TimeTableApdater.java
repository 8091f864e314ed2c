/*
 * Builds one row per period slot of a single day: periodsCount sets the number of rows, and each
 * bound row looks up the day's entry with the matching period number. A missing entry or a null
 * dayList shows the free-period text with an empty detail. The who value, fixed at construction,
 * picks whether the detail names the staff member or the class and section.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.TimeTableModel;

import java.util.List;

/**
 * The period slots of one day, each filled from the day's entry for that period (dayList may be
 * null: every slot is then free). A class's timetable ("Parent", "Classwise") names the teacher,
 * a teacher's timetable names the class-section.
 */
public class TimeTableApdater extends RecyclerView.Adapter<TimeTableApdater.ViewHolder> {
    private final Context context;
    private final int periodsCount;
    private final List<TimeTableModel> dayList;
    private final boolean classTimetable;

    public TimeTableApdater(Context context, int periodsCount, List<TimeTableModel> dayList, int dayPosition, String who) {
        this.context = context;
        this.periodsCount = periodsCount;
        this.dayList = dayList;
        // Only the exact strings "Parent" and "Classwise" select the teacher detail; any other
        // value, null included, shows class name and section name instead.
        this.classTimetable = "Parent".equals(who) || "Classwise".equals(who);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_time_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions start at 0 and period numbers at 1, so position 0 is shown and looked up as
        // period 1.
        holder.period.setText(context.getString(R.string.period_no, position + 1));
        TimeTableModel entry = entry(position + 1);
        holder.subject.setText(entry == null ? context.getString(R.string.free_period) : entry.getSubject_Name());
        holder.detail.setText(entry == null ? "" : classTimetable ? entry.getStaff_Name() : entry.getClass_Name() + " " + entry.getSectionName());
    }

    /**
     * A linear scan that returns the first entry whose period number matches; later duplicates are
     * ignored and no match gives null.
     */
    private TimeTableModel entry(int periodNo) {
        if (dayList != null) {
            for (TimeTableModel model : dayList) {
                if (model.getPeriod_No() == periodNo) {
                    return model;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The count comes from periodsCount, not from dayList's size, so periods with no entry
        // still get a row.
        return periodsCount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView period;
        final TextView subject;
        final TextView detail;

        ViewHolder(View view) {
            super(view);
            period = view.findViewById(R.id.period);
            subject = view.findViewById(R.id.subject);
            detail = view.findViewById(R.id.detail);
        }
    }
}
