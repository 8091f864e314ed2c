/*
 * Picks one of the model's two lists at construction and shows each entry's student name with its
 * mobile number. A tap passes the tapped entry itself to the Callback.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drarevel.school.modal.RegistrationStudentListModel;
import com.drarevel.school.modal.RegistrationStudentListModel.AdmissionName;

/**
 * One class's registered names (position 1) or admitted names (any other position), with the
 * mobile number; a tapped row goes to the callback.
 */
public class RegistrationStudentListAdapter extends TwoTextAdapter<AdmissionName> {
    private final Callback callback;

    public interface Callback {
        void getSelectedData(AdmissionName student);
    }

    public RegistrationStudentListAdapter(Context context, RegistrationStudentListModel model, Callback callback, int position) {
        // The list is chosen once, here. Position 1 takes getRegistrationName, and any other value
        // such as 0 or 2 takes getAdmissionName; both give AdmissionName rows.
        super(position == 1 ? model.getRegistrationName() : model.getAdmissionName());
        this.callback = callback;
    }

    @Override
    protected String title(AdmissionName row) {
        return row.getStudentName();
    }

    @Override
    protected String detail(AdmissionName row) {
        return row.getMobile_No();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base bind fills the texts first, and the listener set afterwards replaces any click
        // listener already on itemView.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up at tap time from the holder's current position, not the
                // position at bind time.
                callback.getSelectedData(rows.get(holder.getAdapterPosition()));
            }
        });
    }
}
