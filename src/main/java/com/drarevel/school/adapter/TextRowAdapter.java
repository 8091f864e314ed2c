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
 * Rows of three texts: a small heading (a date, or sender and time), the main text and a detail
 * line. An empty text is not shown. Serves the diary, holidays, exams and message threads.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {
    private final List<String[]> rows;

    public TextRowAdapter(List<String[]> rows) {
        this.rows = rows;
    }

    /** Shows the rows in recyclerView, or notFound when there are none. */
    public static void show(RecyclerView recyclerView, View notFound, List<String[]> rows) {
        recyclerView.setAdapter(new TextRowAdapter(rows));
        notFound.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        for (int i = 0; i < holder.texts.length; i++) {
            String text = rows.get(position)[i];
            holder.texts[i].setText(text);
            holder.texts[i].setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        ViewHolder(View view) {
            super(view);
            texts = new TextView[]{view.findViewById(R.id.row_heading), view.findViewById(R.id.row_text), view.findViewById(R.id.row_detail)};
        }
    }
}
