/*
 * Lists the signed-in teacher's class sections fetched from the server and lets one be picked by
 * tapping its row; Next then opens CircularStaffDetailStaff for that section, with its name and
 * ids as extras. A conversations view swaps MessageFragment into the host instead. onCreateView
 * wires the list and starts the fetch with the first entry of the host's sign-in list; the
 * response fills sections, and the tapped row index, kept in chosen, indexes into it. The host
 * must be a TeacherActivity, since both the conversations handler and the fetch cast to it.
 */
package com.drarevel.school.fragmentsStaff;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activityStaff.CircularStaffDetailStaff;
import com.drarevel.school.adapter.TextRowAdapter;
import com.drarevel.school.fragments.BaseFragment;
import com.drarevel.school.fragments.MessageFragment;
import com.drarevel.school.modal.ClassWiseStudents;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teacher's sections for circulars: one is chosen, and Next opens its thread.
 */
public class StaffFragmentCircularStaff extends BaseFragment {
    public static final String TAG = StaffFragmentCircularStaff.class.getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.next)
    Button next_button;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    /**
     * Filled by the response; rows are built from it in the same order, so row position i stands
     * for sections.get(i).
     */
    private final List<ClassWiseStudents.Data> sections = new ArrayList<>();
    /**
     * -1 means no row is picked yet; Next refuses until a row is tapped.
     */
    private int chosen = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circular_staff, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.conversations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TeacherActivity) getBaseActivity()).loadFragment(new MessageFragment(), MessageFragment.TAG);
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only single taps choose a section; long presses do nothing.
        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recycler_view, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View row, int position) {
                choose(position);
            }

            @Override
            public void onLongItemClick(View row, int position) {
            }
        }));
        // get(0) takes the first signed-in entry, so an empty list throws
        // IndexOutOfBoundsException here.
        load(((TeacherActivity) getBaseActivity()).getSignInResultList().get(0));
        return view;
    }

    private void load(UserData userData) {
        // Without a connection the fetch is skipped and the list and Next button are left as the
        // layout set them.
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        showLoading();
        new ApiClient().getClient().getClassWiseStudents(userData.getOrgId(), userData.getAcademicId(), userData.getStaffId()).enqueue(new Callback<ClassWiseStudents>() {
            @Override
            public void onResponse(@NonNull Call<ClassWiseStudents> call, @NonNull Response<ClassWiseStudents> response) {
                hideLoading();
                List<String[]> rows = new ArrayList<>();
                // A null body or null data adds nothing; addAll appends to whatever sections
                // already holds.
                if (response.body() != null && response.body().getData() != null) {
                    sections.addAll(response.body().getData());
                }
                for (ClassWiseStudents.Data section : sections) {
                    // Each row has three cells, the middle one joining class and section with a
                    // space; class "5" and section "A" give "5 A".
                    rows.add(new String[]{"", section.getClass_Name() + " " + section.getSectionName(), ""});
                }
                TextRowAdapter.show(recycler_view, tvNotFound, rows);
                // Next is hidden when there are no rows, so it cannot be pressed on an empty list.
                next_button.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<ClassWiseStudents> call, @NonNull Throwable t) {
                // A failed call shows the same no-internet message as the offline case.
                hideLoading();
                showMessage(getString(R.string.internet_not_available));
            }
        });
    }

    /** Marks the tapped row as the chosen section. */
    private void choose(int position) {
        // Only the record of the choice matters to Next; the loop below is just the highlight.
        chosen = position;
        // Walks only the rows currently attached to the list, mapping each to its adapter
        // position.
        for (int i = 0; i < recycler_view.getChildCount(); i++) {
            View row = recycler_view.getChildAt(i);
            // The matching row gets the card background colour; every other row gets 0, a fully
            // transparent colour, which clears an earlier highlight.
            row.setBackgroundColor(recycler_view.getChildAdapterPosition(row) == chosen ? ContextCompat.getColor(getContext(), R.color.card_background) : 0);
        }
    }

    @OnClick(R.id.next)
    public void Next() {
        // chosen stays -1 until a row is tapped, so this blocks Next before any choice.
        if (chosen < 0) {
            showMessage(getString(R.string.choose_section));
            return;
        }
        ClassWiseStudents.Data section = sections.get(chosen);
        // The sectionName extra is built the same way as the row label, so the next screen shows
        // the same "5 A" text.
        startActivity(new Intent(getContext(), CircularStaffDetailStaff.class)
                .putExtra("sectionName", section.getClass_Name() + " " + section.getSectionName())
                .putExtra("sectionId", section.getSection_Id())
                .putExtra("classId", section.getClass_Id())
                .putExtra("branchId", section.getBranch_Id()));
    }
}
