/*
 * Lists sub-chapters by name, each with two buttons. Both buttons go through open, which starts
 * PdfListActivity or VideoListActivity with the same two extras, subjectId and subChapterId, taken
 * from the row. The list is kept by reference and read at bind time.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.activities.PdfListActivity;
import com.drarevel.school.activities.VideoListActivity;
import com.drarevel.school.modal.SubChapterMasterDetailsModel;

import java.util.List;

/**
 * The sub-chapters of a chapter, each with its documents and its videos.
 */
public class SubChapterMasterDetailsElearningAdopter extends RecyclerView.Adapter<SubChapterMasterDetailsElearningAdopter.ViewHolder> {
    private final Context context;
    private final List<SubChapterMasterDetailsModel> list;

    public SubChapterMasterDetailsElearningAdopter(Context context, List<SubChapterMasterDetailsModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both listeners capture subChapter, so each button opens the row it was bound with.
        // Rebinding a recycled holder replaces both listeners.
        SubChapterMasterDetailsModel subChapter = list.get(position);
        holder.name.setText(subChapter.getSubChapter_Name());
        holder.documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(PdfListActivity.class, subChapter);
            }
        });
        holder.videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(VideoListActivity.class, subChapter);
            }
        });
    }

    /**
     * Both targets go through this one helper, so they always get identical extras; changing a key
     * here changes it for documents and videos alike.
     */
    private void open(Class<?> screen, SubChapterMasterDetailsModel subChapter) {
        Intent intent = new Intent(context, screen);
        // These keys are camel-case, unlike the snake-case section_id and Branch_Id the live-class
        // adapters send.
        intent.putExtra("subjectId", subChapter.getSubject_Id());
        intent.putExtra("subChapterId", subChapter.getSubChapter_Id());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the name and both buttons once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button documents;
        final Button videos;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sub_chapter_name);
            documents = itemView.findViewById(R.id.btn_documents);
            videos = itemView.findViewById(R.id.btn_videos);
        }
    }
}
