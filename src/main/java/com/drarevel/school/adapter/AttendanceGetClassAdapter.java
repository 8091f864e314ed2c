/*
 * Shows a teacher's class-sections as a plain list, one row per entry with class name and section
 * name joined by a space. No click handling is set in this adapter.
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
import com.drarevel.school.modal.GetClassAttendancePOJO;

import java.util.List;

/**
 * A teacher's sections, one row each: class and section name.
 */
public class AttendanceGetClassAdapter extends RecyclerView.Adapter<AttendanceGetClassAdapter.ViewHolder> {
    private final List<GetClassAttendancePOJO.Datum> classList;

    /**
     * The context is not kept; rows inflate with the parent's context in onCreateViewHolder.
     */
    public AttendanceGetClassAdapter(Context context, List<GetClassAttendancePOJO.Datum> classList) {
        this.classList = classList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_class_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetClassAttendancePOJO.Datum datum = classList.get(position);
        // For example class "5" and section "A" show as "5 A".
        holder.name.setText(datum.getClassName() + " " + datum.getSectionName());
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.class_section);
        }
    }
}
