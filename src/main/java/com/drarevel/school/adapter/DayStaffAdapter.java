/*
 * Shows one day's staff attendance in ReportRowHolder rows: staff name with staff number, and
 * Present or Absent in its own colour. The constructor counts the rows whose Is_Present is 1 and
 * reports the present and absent counts to the callback once, before any row is bound.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.DayStaffModal;

import java.util.List;

/**
 * A day's staff attendance, one row each with Present or Absent; hands the two counts to the
 * callback.
 */
public class DayStaffAdapter extends RecyclerView.Adapter<ReportRowHolder> {
    private final Context context;
    private final List<DayStaffModal.Data> list;

    public DayStaffAdapter(Context context, DayStaffModal dayStaffModal, Callback callback) {
        this.context = context;
        this.list = dayStaffModal.getData();
        // Any value other than 1 counts as absent; for example 10 rows with seven 1s give
        // updateCount(7, 3).
        int present = 0;
        for (DayStaffModal.Data row : list) {
            if (row.getIs_Present() == 1) {
                present++;
            }
        }
        // Runs inside the constructor, so the host gets the counts before the adapter is attached
        // to a list.
        callback.updateCount(present, list.size() - present);
    }

    @NonNull
    @Override
    public ReportRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReportRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRowHolder holder, int position) {
        DayStaffModal.Data row = list.get(position);
        boolean present = row.getIs_Present() == 1;
        // For example staff "R. Das" with number 12 shows as "R. Das (12)".
        holder.name.setText(row.getStaff_Name() + " (" + row.getStaff_No() + ")");
        // setText takes the string resource id directly; the same flag picks the matching colour
        // resource.
        holder.detail.setText(present ? R.string.present : R.string.absent);
        holder.detail.setTextColor(ContextCompat.getColor(context, present ? R.color.present : R.color.absent));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface Callback {
        void updateCount(int present, int absent);
    }
}
