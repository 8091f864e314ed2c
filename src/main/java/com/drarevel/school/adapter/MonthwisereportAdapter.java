/*
 * Binds each MonthwisereportModal to the shared ReportRowHolder. The name line joins the student
 * name and admission number, and the detail line comes from summary.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.MonthwisereportModal;

import java.util.List;

/**
 * Each student's days present and absent in the month, with the share present.
 */
public class MonthwisereportAdapter extends RecyclerView.Adapter<ReportRowHolder> {
    private final Context context;
    private final List<MonthwisereportModal> list;

    public MonthwisereportAdapter(Context context, List<MonthwisereportModal> list) {
        this.context = context;
        this.list = list;
    }

    /** "P 3 · A 1 · 75%": the share is of the days recorded, 0% when none is. */
    static String summary(Context context, int present, int absent) {
        // The percentage uses integer division, which truncates: 2 present of 3 days gives 200 / 3
        // = 66, not 67. With no days recorded, the zero check avoids dividing by zero and gives 0.
        int total = present + absent;
        return context.getString(R.string.attendance_summary, present, absent, total == 0 ? 0 : present * 100 / total);
    }

    @NonNull
    @Override
    public ReportRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReportRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRowHolder holder, int position) {
        MonthwisereportModal row = list.get(position);
        // A row with admission number 42 shows as "<student name> (42)".
        holder.name.setText(row.getStudent_Name() + " (" + row.getAdmission_No() + ")");
        holder.detail.setText(summary(context, row.getPresent(), row.getAbsent()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
