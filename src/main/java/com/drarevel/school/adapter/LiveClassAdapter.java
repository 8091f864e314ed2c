/*
 * Lists live classes, one row each with subject, start-end dates, remarks and link text. A tap
 * hands the link to whatever app handles ACTION_VIEW for that URI. Rows are read straight from the
 * list given to the constructor, so the caller's list and this adapter share the same data.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.LiveClassListModel;

import java.util.List;

/**
 * Live classes with their dates and remarks; a tap opens the class's link.
 */
public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.ViewHolder> {
    private final Context context;
    private final List<LiveClassListModel> liveClassListModels;

    public LiveClassAdapter(Context context, List<LiveClassListModel> liveClassListModels) {
        this.context = context;
        this.liveClassListModels = liveClassListModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveClassListModel liveClass = liveClassListModels.get(position);
        holder.subject.setText(liveClass.getSubject_Name());
        // The dates are shown exactly as stored, with no conversion, joined by " - ".
        holder.dates.setText(liveClass.getStart_date() + " - " + liveClass.getEnd_date());
        holder.remarks.setText(liveClass.getRemarks());
        holder.link.setText(liveClass.getLink());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does not validate the link, and the system picks the app by the URI's
                // scheme, so an https link goes to a browser or a meeting app. When no installed
                // app handles the URI, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(liveClass.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveClassListModels.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding only has to set text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView dates;
        final TextView remarks;
        final TextView link;

        ViewHolder(View view) {
            super(view);
            subject = view.findViewById(R.id.subject_name);
            dates = view.findViewById(R.id.live_class_dates);
            remarks = view.findViewById(R.id.remarks);
            link = view.findViewById(R.id.link);
        }
    }
}
