/*
 * Shows each student's name with the admission number. The full list stays in studentNamesModel
 * while rows holds what is shown. Each filtering pass scans the full list and publishResults swaps
 * rows, so narrowing the list never loses students.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.drarevel.school.modal.StudentNamesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The students of a class-section, name and admission number. getFilter narrows the rows to the
 * names holding the query (any case); getNewList gives the rows now shown.
 */
public class StudentNameAdapter extends TwoTextAdapter<StudentNamesModel.Data> implements Filterable {
    /**
     * The source for every filtering pass; the filter only reads it.
     */
    private final StudentNamesModel studentNamesModel;

    public StudentNameAdapter(StudentNamesModel studentNamesModel, Context context) {
        super(studentNamesModel.getData());
        this.studentNamesModel = studentNamesModel;
    }

    @Override
    protected String title(StudentNamesModel.Data row) {
        return row.getStudentName();
    }

    @Override
    protected String detail(StudentNamesModel.Data row) {
        return row.getAdmission_No();
    }

    public StudentNamesModel getNewList() {
        StudentNamesModel shown = new StudentNamesModel();
        // The new model wraps the shown rows list itself. After filtering, that is the found list
        // from the last pass.
        shown.setData(rows);
        return shown;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // android.widget.Filter runs performFiltering on a worker thread; this pass only
                // reads the full list and builds a new one.
                List<StudentNamesModel.Data> found = new ArrayList<>();
                for (StudentNamesModel.Data row : studentNamesModel.getData()) {
                    // Both sides are lowercased before the substring check, so the query "an"
                    // keeps names containing "An" or "an" anywhere, and an empty query keeps every
                    // row.
                    if (row.getStudentName().toLowerCase().contains(query.toString().toLowerCase())) {
                        found.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                rows = (List<StudentNamesModel.Data>) results.values;
                // The whole list is refreshed because any number of rows may have changed.
                notifyDataSetChanged();
            }
        };
    }
}
