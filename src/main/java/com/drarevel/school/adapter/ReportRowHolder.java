/*
 * Inflates the attendance-report row layout and keeps its name and detail text views for adapters
 * to fill. The constructor is private, so create is the way to build one.
 */
package com.drarevel.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;

/**
 * A row of an attendance report: a name and what it counts.
 */
public class ReportRowHolder extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView detail;

    static ReportRowHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ReportRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attendance_report, parent, false));
    }

    private ReportRowHolder(View view) {
        super(view);
        name = view.findViewById(R.id.name);
        detail = view.findViewById(R.id.detail);
    }
}
