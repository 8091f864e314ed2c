package com.drarevel.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;

import java.util.List;

/**
 * A list of rows with a title and a detail line (layout row_two_text); subclasses say what each
 * row shows.
 */
public abstract class TwoTextAdapter<T> extends RecyclerView.Adapter<TwoTextAdapter.Holder> {
    protected List<T> rows;

    TwoTextAdapter(List<T> rows) {
        this.rows = rows;
    }

    protected abstract String title(T row);

    protected abstract String detail(T row);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(title(rows.get(position)));
        holder.detail.setText(detail(rows.get(position)));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            detail = view.findViewById(R.id.row_detail);
        }
    }
}
