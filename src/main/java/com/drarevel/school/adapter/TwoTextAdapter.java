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
 * A list of rows with a title and, when there is one, a detail line (layout row_two_text);
 * subclasses say what each row shows. An adapter made with a context handles a row's tap itself
 * (onTap); one made without leaves taps to the list's own touch listener.
 */
public abstract class TwoTextAdapter<T> extends RecyclerView.Adapter<TwoTextAdapter.Holder> {
    protected final Context context;
    protected List<T> rows;

    protected TwoTextAdapter(List<T> rows) {
        this(null, rows);
    }

    TwoTextAdapter(Context context, List<T> rows) {
        this.context = context;
        this.rows = rows;
    }

    protected abstract String title(T row);

    protected String detail(T row) {
        return null;
    }

    void onTap(int position) {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.title.setText(title(rows.get(position)));
        String detail = detail(rows.get(position));
        holder.detail.setText(detail);
        holder.detail.setVisibility(detail == null ? View.GONE : View.VISIBLE);
        if (context != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTap(holder.getAdapterPosition());
                }
            });
        }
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
