/*
 * Shows the fees still to pay with the report tab's list and empty text, and a button that hands
 * them to SelectFeeActivity. The arguments carry the fees, whether one-time payment is allowed,
 * and the one-time options. The one-time radio button appears only when all three allow it. The
 * radio group's choice is read when the button is pressed.
 */
package com.drarevel.school.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activities.SelectFeeActivity;
import com.drarevel.school.adapter.ReportAdapter;
import com.drarevel.school.modal.GetOneTimePaymentModel;
import com.drarevel.school.modal.Payment;
import com.drarevel.school.modal.ReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fee tab "Payment": the fees still due, and the choice between paying chosen fees and paying
 * them all at once (offered while the child has no receipt yet). The button opens SelectFeeActivity.
 */
public class PaymentFragment extends BaseFragment {
    private static final String ARG_ONE_TIME_ELIGIBLE = "onetimeEligible";
    private static final String ARG_ONE_TIME = "oneTime";

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    @BindView(R.id.fab_classes)
    Button fab_classes;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    private ArrayList<Payment> list;

    public static PaymentFragment newInstance(List<Payment> list, boolean onetimeEligible, List<GetOneTimePaymentModel.Data> oneTime) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        // Stored under the report tab's key because ReportListFragment.showList and its layout ids
        // are shared. The list is copied into an ArrayList, which is Serializable.
        args.putSerializable(ReportListFragment.ARG_LIST, new ArrayList<>(list));
        args.putBoolean(ARG_ONE_TIME_ELIGIBLE, onetimeEligible);
        args.putSerializable(ARG_ONE_TIME, new ArrayList<>(oneTime));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, view);
        list = (ArrayList<Payment>) getArguments().getSerializable(ReportListFragment.ARG_LIST);
        List<GetOneTimePaymentModel.Data> oneTime = (List<GetOneTimePaymentModel.Data>) getArguments().getSerializable(ARG_ONE_TIME);
        // Payment rows go to ReportAdapter as ReportModel, so the fee table looks like the report
        // tab's.
        ReportListFragment.showList(view, new ReportAdapter(getContext(), new ArrayList<ReportModel>(list)));
        RadioButton oneTimeButton = view.findViewById(R.id.radio_one_time);
        // All three must hold: payment is eligible, there is at least one one-time option, and at
        // least one fee is due. The label is the first option's description.
        if (getArguments().getBoolean(ARG_ONE_TIME_ELIGIBLE) && !oneTime.isEmpty() && !list.isEmpty()) {
            oneTimeButton.setVisibility(View.VISIBLE);
            oneTimeButton.setText(oneTime.get(0).getDescription());
        }
        // With nothing due there is nothing to pay, so the button is hidden.
        fab_classes.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    @OnClick(R.id.fab_classes)
    public void floatingButton() {
        Intent intent = new Intent(getActivity(), SelectFeeActivity.class);
        intent.putExtra("myList", list);
        // True only when the one-time radio is the checked one; any other choice, or none, sends
        // false.
        intent.putExtra("single_payment", radiogroup.getCheckedRadioButtonId() == R.id.radio_one_time);
        startActivity(intent);
    }
}
