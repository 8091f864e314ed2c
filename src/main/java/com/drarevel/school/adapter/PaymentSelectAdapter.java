/*
 * Keeps the ticked fee positions in one SparseBooleanArray that the check boxes write and report
 * reads. report sums each ticked fee's Balance_Amount and passes the flag, the sum and the array
 * itself to the listener. Setting a listener reports at once, so a one-time payment shows its full
 * total before any tap. Positions index the list given at construction, so that list must keep its
 * order and length while ticks are held.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.Payment;
import com.drarevel.school.utils.CommonUtils;

import java.util.List;

/**
 * The due fees, each with a tick. Every change reports whether any fee is ticked, the sum of the
 * ticked balances and the ticked positions (only those are kept). A one-time payment ticks every
 * fee and keeps them ticked.
 */
public class PaymentSelectAdapter extends RecyclerView.Adapter<PaymentSelectAdapter.ViewHolder> {
    private final List<Payment> list;
    private final boolean singlePayment;
    /**
     * Holds only true entries, because unticking deletes the key; size() therefore equals the
     * number of ticked fees.
     */
    private final SparseBooleanArray selected = new SparseBooleanArray();
    private OnShareClickedListener listener;

    public interface OnShareClickedListener {
        void ShareClicked(Boolean selected, double payableAmount, SparseBooleanArray selectedPositions);
    }

    public PaymentSelectAdapter(Context context, List<Payment> list, boolean singlePayment) {
        this.list = list;
        this.singlePayment = singlePayment;
        // singlePayment is part of the loop condition, so nothing is pre-ticked for an ordinary
        // payment. For a one-time payment of three fees, keys 0, 1 and 2 are put.
        for (int i = 0; singlePayment && i < list.size(); i++) {
            selected.put(i, true);
        }
    }

    public void setOnShareClickedListener(OnShareClickedListener listener) {
        this.listener = listener;
        // Reporting here gives a newly set listener the current state without waiting for a tap.
        report();
    }

    private void report() {
        double total = 0;
        for (int i = 0; i < selected.size(); i++) {
            // Ticked positions 0 and 2 with balances 500 and 250 give a total of 750.
            total += list.get(selected.keyAt(i)).getBalance_Amount();
        }
        if (listener != null) {
            // The field itself is passed, not a copy, so the listener sees later ticks, and
            // anything it changes in the array changes this adapter's selection.
            listener.ShareClicked(selected.size() > 0, total, selected);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = list.get(position);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled box's
        // state would fire the previous row's listener and alter the selection.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(payment.getType_Name() + " (" + CommonUtils.convertDateStringFormat2Cir(payment.getDue_Date()) + ")");
        holder.check.setChecked(selected.get(position));
        // For a one-time payment the boxes are disabled, so the user cannot untick any fee and
        // every fee stays ticked.
        holder.check.setEnabled(!singlePayment);
        holder.amount.setText(CommonUtils.getDecimelValuesFormat(payment.getBalance_Amount()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    // getAdapterPosition is read at tap time instead of the bound position, so the
                    // key matches the row's current place in the list.
                    selected.put(holder.getAdapterPosition(), true);
                } else {
                    selected.delete(holder.getAdapterPosition());
                }
                report();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView amount;

        ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check_fee);
            amount = itemView.findViewById(R.id.text_amount);
        }
    }
}
