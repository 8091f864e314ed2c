package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;

import java.util.List;

/**
 * A list of one-line rows (a name, and a detail line when there is one); a tap reports the row.
 * The e-learning lists (subjects, chapters, videos, text books, announcements) are made of it.
 */
public abstract class ElearningRowAdapter<T> extends RecyclerView.Adapter<ElearningRowAdapter.ViewHolder> {
    protected final Context context;
    protected final List<T> list;

    ElearningRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String text(T item);

    String detail(T item) {
        return null;
    }

    abstract void onTap(int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_elearning, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.title.setText(text(list.get(position)));
        String detail = detail(list.get(position));
        holder.detail.setText(detail);
        holder.detail.setVisibility(detail == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> onTap(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            detail = itemView.findViewById(R.id.detail);
        }
    }
}
