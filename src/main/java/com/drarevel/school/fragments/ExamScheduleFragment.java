/*
 * Fetches the exam schedule for the class of the student selected in the host and shows each exam
 * as a row of date, subject and exam name. The host must implement FragmentListner: it is told to
 * refresh with this fragment's tag, and it supplies the student list and selected position. The
 * request runs while the loading indicator is shown.
 */
package com.drarevel.school.fragments;

import android.content.Context;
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
import com.drarevel.school.modal.ExamScheduleModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exams of the chosen child's class, by date.
 */
public class ExamScheduleFragment extends BaseFragment {
    public static final String TAG = ExamScheduleFragment.class.getSimpleName();

    private FragmentListner fragmentListner;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListner = (FragmentListner) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        View tvNotFound = view.findViewById(R.id.tvNotFound);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The host is notified before the network check, so it refreshes even when offline.
        fragmentListner.reFresh(TAG);
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return view;
        }
        // Picks the child at the saved top title position; the request uses only its organisation,
        // academic and class IDs, not the section.
        StudentListPOJO.Datum child = fragmentListner.getStudentList().get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition());
        showLoading();
        new ApiClient().getClient().getExamSchedule(child.getOrgId(), child.getAcademicId(), child.getClassId()).enqueue(new Callback<List<ExamScheduleModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ExamScheduleModel>> call, @NonNull Response<List<ExamScheduleModel>> response) {
                // Each callback pairs with showLoading by calling hideLoading first, so the
                // indicator is cleared on success and on failure.
                hideLoading();
                List<String[]> rows = new ArrayList<>();
                if (response.body() != null) {
                    for (ExamScheduleModel exam : response.body()) {
                        rows.add(new String[]{CommonUtils.convertDateStringFormat2Cir(exam.getExam_Date()), exam.getSubject_Name(), exam.getExam_Name()});
                    }
                }
                // A null or empty body leaves rows empty, so TextRowAdapter.show displays the
                // not-found view.
                TextRowAdapter.show(recyclerView, tvNotFound, rows);
            }

            @Override
            public void onFailure(@NonNull Call<List<ExamScheduleModel>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
        return view;
    }
}
