/*
 * Built through create and filled by bind. bind sets the name and number, sets the box from
 * isPresent, and then reports each later change through the given IntConsumer.
 */
package com.drarevel.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;

import java.util.function.IntConsumer;

/**
 * A row of a take-attendance list: a name, a number and a present box that reports 1 or 0.
 */
public class TakeAttendanceHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private final TextView number;
    private final CheckBox present;

    TakeAttendanceHolder(View view) {
        super(view);
        name = view.findViewById(R.id.name);
        number = view.findViewById(R.id.number);
        present = view.findViewById(R.id.present_check);
    }

    public static TakeAttendanceHolder create(ViewGroup parent) {
        return new TakeAttendanceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_take_attendance, parent, false));
    }

    public void bind(String name, String number, int isPresent, IntConsumer onChange) {
        this.name.setText(name);
        this.number.setText(number);
        // The old listener is removed first. Otherwise setChecked would fire the previous row's
        // consumer when a recycled holder is rebound, overwriting that other row's value.
        present.setOnCheckedChangeListener(null);
        // Only exactly 1 counts as present; 0 or any other value leaves the box unticked.
        present.setChecked(isPresent == 1);
        present.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Ticking sends 1 and unticking sends 0.
                onChange.accept(checked ? 1 : 0);
            }
        });
    }
}
