/*
 * Shows the child's fee report as a list. It also holds the list argument key and the showList
 * helper that the payment and receipt tabs reuse with their own adapters.
 */
package com.drarevel.school.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.ReportAdapter;
import com.drarevel.school.modal.ReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fee tab "Report": every fee of the child with its amount, paid, discount and balance.
 */
public class ReportListFragment extends BaseFragment {
    /**
     * Package-private so PaymentFragment and ReceiptFragment store their lists under the same key.
     */
    static final String ARG_LIST = "list";

    public static ReportListFragment newInstance(List<ReportModel> list) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList, which is Serializable as putSerializable requires.
        args.putSerializable(ARG_LIST, new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<ReportModel> list = (List<ReportModel>) getArguments().getSerializable(ARG_LIST);
        return showList(inflater.inflate(R.layout.fragment_fee_list, container, false), new ReportAdapter(getContext(), list));
    }

    /** Shows the adapter's rows in the view's list, or its "No data found" when there are none. */
    static View showList(View view, RecyclerView.Adapter<?> adapter) {
        // The view must contain the recycler_view and tvNotFound ids, as the fee list and payment
        // layouts do.
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // The empty text depends on the count at the time of the call, so rows added to the
        // adapter later do not hide it.
        view.findViewById(R.id.tvNotFound).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
