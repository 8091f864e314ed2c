/*
 * Shows each text-book page as a Glide-loaded image with its page number. A tap starts
 * ImageViewElearningActivity with that page's image address in the "URL" extra. The list is held
 * by reference, and its size sets the row count.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarevel.school.R;
import com.drarevel.school.activities.ImageViewElearningActivity;
import com.drarevel.school.modal.ImagelistModel;

import java.util.List;

/**
 * The pages of a text book; a tap shows the page alone in ImageViewElearningActivity.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    private final Context context;
    private final List<ImagelistModel> list;

    public ImageListAdapter(Context context, List<ImagelistModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text_book_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener below captures this page, so a bound row opens the page it was bound
        // with.
        ImagelistModel page = list.get(position);
        holder.pageNo.setText(String.valueOf(page.getPage_No()));
        // Glide shows the placeholder drawable until the image arrives. Loading into a recycled
        // holder's view replaces that view's earlier request.
        Glide.with(context).load(page.getImageURL()).placeholder(R.drawable.ic_placeholder).into(holder.page);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewElearningActivity.class);
                // The image address travels under the key "URL", and the receiving screen has to
                // read that same key to get it.
                intent.putExtra("URL", page.getImageURL());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView page;
        final TextView pageNo;

        ViewHolder(View itemView) {
            super(itemView);
            page = itemView.findViewById(R.id.page_image);
            pageNo = itemView.findViewById(R.id.page_no);
        }
    }
}
