/*
 * Feeds a RecyclerView from a RegistrationCLassListModel. Each row is read straight from
 * classCounts.getData() whenever a row is bound or tapped; no copy of the list is kept. The view
 * binding calls the holder's two click methods. Each one takes the holder's current adapter
 * position and passes that row's Data to the Callback, together with a card flag.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.ReceiptGenerate;
import com.drarevel.school.modal.RegistrationCLassListModel;

/**
 * Shows one row per entry of classCounts.getData(), with the class name and its
 * registration and admission counts. Tapping a count reports that row back through the callback.
 */
public class RegistrationClassWiseListAdapter extends RecyclerView.Adapter<RegistrationClassWiseListAdapter.MyViewHolder> {


    /**
     * Receives row taps. card is 1 when the enquiry view was tapped and 0 when the admission view
     * was tapped.
     */
    Callback callback;
    RegistrationCLassListModel classCounts;
    public interface Callback {
        void getSelectedData(RegistrationCLassListModel.Data data, int card);
    }




    private ReceiptGenerate receiptGenerate;
    private Context ctx;

    /**
     * classCounts must hold a non-null data list, because getItemCount and every bind read it
     * without a check.
     */
    public RegistrationClassWiseListAdapter(Context ctx, RegistrationCLassListModel classCounts,
                                            Callback cb) {
        this.ctx = ctx;
        this.classCounts = classCounts;
        callback=cb;
    }

    @NonNull
    @Override
    public RegistrationClassWiseListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.registertion_classwise,
                viewGroup, false);
        return new RegistrationClassWiseListAdapter.MyViewHolder(view);
    }

    /**
     * Prepending "" turns each getter result into a String, so a number shows as its digits and a
     * null shows as the text null.
     */
    @Override
    public void onBindViewHolder(@NonNull RegistrationClassWiseListAdapter.MyViewHolder viewHolder, final int position) {
        //bind the ItemView with data
        viewHolder.class1.setText(""+ classCounts.getData().get(position).getClass_Name());
        viewHolder.enquiry.setText(""+ classCounts.getData().get(position).getRegistration());
        viewHolder.admission.setText(""+ classCounts.getData().get(position).getAdmission());

    }

    @Override
    public int getItemCount() {
        // The row count follows the model's data list at call time. Changes to that list show only
        // after a notify call on this adapter.
        return classCounts.getData().size();
    }

    // This class represents the various views from our XML
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class1)
        TextView class1;
        @BindView(R.id.enquiry)
        TextView enquiry;
        @BindView(R.id.admission)
        TextView admission;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three fields and hooks up the two click handlers. Until this has run, the
            // fields are null.
            ButterKnife.bind(this, itemView);
        }
        @OnClick(R.id.enquiry)
        public void clickFunction() {
            // getAdapterPosition is read at tap time, so the row reported follows any moves since
            // the holder was bound. Tapping enquiry sends 1.
            callback.getSelectedData(
                    classCounts.getData().get(getAdapterPosition()),1);

        }
        @OnClick(R.id.admission)
        public void clickFunctionadmission() {
            // Tapping admission sends 0 for the same row.
            callback.getSelectedData(
                    classCounts.getData().get(getAdapterPosition()),0);

        }
    }
}
