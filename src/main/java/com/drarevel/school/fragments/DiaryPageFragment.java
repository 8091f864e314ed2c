/*
 * Shows one month of diary entries for the student selected in the host. The month and year come
 * from the arguments newInstance stores, and load() requests entries with the child's
 * organisation, academic year, class, section and student IDs. Each entry becomes a heading, text
 * and detail row for TextRowAdapter, and the not-found view appears for an empty month. The host
 * activity must implement FragmentListner.
 */
package com.drarevel.school.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.TextRowAdapter;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.DiaryModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One month of the chosen child's diary.
 */
public class DiaryPageFragment extends BaseFragment {
    private static final String MONTH = "month";
    private static final String YEAR = "year";

    private RecyclerView recyclerView;
    private View tvNotFound;

    public static DiaryPageFragment newInstance(int month, int year) {
        DiaryPageFragment fragment = new DiaryPageFragment();
        Bundle args = new Bundle();
        args.putInt(MONTH, month);
        args.putInt(YEAR, year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNotFound = view.findViewById(R.id.tvNotFound);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        load();
        return view;
    }

    private void load() {
        // Offline, only a message is shown and nothing is requested, so the list keeps its initial
        // layout state.
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        FragmentListner host = (FragmentListner) getActivity();
        // The child is the student-list entry at the saved top title position, so that position
        // must be a valid index into the list.
        StudentListPOJO.Datum child = host.getStudentList().get(host.getAppPreferenceHelper().getTopTitlePosition());
        new ApiClient().getClient().getDiary(child.getOrgId(), child.getAcademicId(), child.getClassId(), child.getSectionId(),
                child.getStudentId(), getArguments().getInt(MONTH), getArguments().getInt(YEAR)).enqueue(new Callback<List<DiaryModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiaryModel>> call, @NonNull Response<List<DiaryModel>> response) {
                List<String[]> rows = new ArrayList<>();
                if (response.body() != null) {
                    for (DiaryModel entry : response.body()) {
                        // The array order sets the roles: formatted date as heading, note as main
                        // text, subject as detail. A null or empty value hides its line.
                        rows.add(new String[]{CommonUtils.convertDateStringFormat2Cir(entry.getDiary_Date()), entry.getNote(), entry.getSubject_Name()});
                    }
                }
                // The response can arrive after onDestroyView has set recyclerView to null; the
                // list is updated only while the view still exists.
                if (recyclerView != null) {
                    TextRowAdapter.show(recyclerView, tvNotFound, rows);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<DiaryModel>> call, @NonNull Throwable t) {
                // getActivity() is null once the fragment is detached, and getString would then
                // throw, so the message is skipped.
                if (getActivity() != null) {
                    showMessage(getString(R.string.internet_not_available));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This null is the signal the response callback checks to tell that the view is gone.
        recyclerView = null;
    }
}
