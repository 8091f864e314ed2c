/*
 * Shows a list of absent students in a RecyclerView, one row per AbsentListPojo with the student's
 * name, a class-section-branch line and a mobile number. Tapping a row's phone area passes that
 * row's number to the Callback supplied at construction, but only when the number is non-null and
 * non-empty.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.modal.AbsentListPojo;

import java.util.List;

public class AbsentListAdapter extends RecyclerView.Adapter<AbsentListAdapter.MyViewHolder> {
    private Context ctx;

    private Callback callback;
    /**
     * Held by reference, not copied; getItemCount and every bind read this same list.
     */
    private List<AbsentListPojo> absentList;




    public AbsentListAdapter(Context ctx, List<AbsentListPojo> absentList, Callback callback) {
        this.ctx= ctx;
        this.absentList=absentList;
        this.callback=callback;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.absent_row, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.student_name.setTag(position);
        holder.student_name.setText(absentList.get(position).getStudent_Name());


        // Joins three parts with single spaces, e.g. class "5", section "A", branch "Main" gives
        // "5 A Main"; a null part shows as "null" through string concatenation.
        holder.class_name.setText(absentList.get(position).getClass_Name()+" "+absentList.get(position).getSection_Name()+" "+absentList.get(position).getBranch_Name());
        holder.phone_number.setText(absentList.get(position).getMobile_number());


    }

    @Override
    public int getItemCount() {
        return absentList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.student_name)
        TextView student_name;

        @BindView(R.id.class_name)
        TextView class_name;

        @BindView(R.id.phone_number)
        TextView phone_number;


        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three text fields and wires the phone_view_father click to onPhoneClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.phone_view_father)
        public void onPhoneClick(){
            // Filters out null or empty numbers so the callback is only ever given a non-empty
            // string.
            if (absentList.get(getAdapterPosition()).getMobile_number()!=null&&
                    !absentList.get(getAdapterPosition()).getMobile_number().equals("")){
                callback.callNumber(absentList.get(getAdapterPosition()).getMobile_number());
            }
        }
    }
    /**
     * Implemented by the host to act on the mobile number from a tapped row.
     */
    public interface Callback {
        void callNumber(String number);
    }


}
