package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;

import java.util.List;

/**
 * Rows of one name each; a tap opens the next screen of the live-class chain with the ids it reads.
 */
public abstract class NameListAdapter<T> extends RecyclerView.Adapter<NameListAdapter.ViewHolder> {
    protected final Context context;
    private final List<T> rows;

    NameListAdapter(Context context, List<T> rows) {
        this.context = context;
        this.rows = rows;
    }

    abstract String name(T row);

    abstract Intent next(T row);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T row = rows.get(position);
        holder.title.setText(name(row));
        holder.itemView.setOnClickListener(v -> context.startActivity(next(row)));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
