/*
 * Binds one report row per staff record, reusing ReportRowHolder for the view.
 * MonthwisereportAdapter.summary turns the present and absent counts into the detail text, so this
 * yearly list and that adapter's rows share one format.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.modal.YearstaffModal;

import java.util.List;

/**
 * Each staff member's days present and absent in the year, with the share present.
 */
public class YearStaffAdapter extends RecyclerView.Adapter<ReportRowHolder> {
    private final Context context;
    private final List<YearstaffModal> list;

    public YearStaffAdapter(Context context, List<YearstaffModal> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ReportRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReportRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRowHolder holder, int position) {
        YearstaffModal row = list.get(position);
        // The staff number follows the name in brackets; a name A with number 12 shows as "A
        // (12)".
        holder.name.setText(row.getStaff_Name() + " (" + row.getStaff_No() + ")");
        holder.detail.setText(MonthwisereportAdapter.summary(context, row.getPresent(), row.getAbsent()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
