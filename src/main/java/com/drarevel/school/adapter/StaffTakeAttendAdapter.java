/*
 * Binds each staff row through TakeAttendanceHolder and writes box changes straight back into the
 * row objects. getlist therefore returns the same list the caller passed, now carrying the
 * attendance marked on screen; nothing is copied.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.modal.StaffTakeGetAttendModal;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * Staff rows with a present box; a change is written into the row's is_Present (1 or 0).
 */
public class StaffTakeAttendAdapter extends RecyclerView.Adapter<TakeAttendanceHolder> {
    private final List<StaffTakeGetAttendModal> list;

    public StaffTakeAttendAdapter(Context context, List<StaffTakeGetAttendModal> list) {
        this.list = list;
    }

    /** The rows with the changes made on screen. */
    public List<StaffTakeGetAttendModal> getlist() {
        return list;
    }

    @NonNull
    @Override
    public TakeAttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TakeAttendanceHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TakeAttendanceHolder holder, int position) {
        // The consumer captures this row, so a tap updates the object the holder was bound to; for
        // example, unticking sets is_Present to 0.
        StaffTakeGetAttendModal row = list.get(position);
        holder.bind(row.getUser_name(), row.getStaff_No(), row.getIs_Present(), new IntConsumer() {
            @Override
            public void accept(int isPresent) {
                row.setIs_Present(isPresent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
