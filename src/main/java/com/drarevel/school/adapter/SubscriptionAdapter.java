/*
 * Fills each row from a Subscriptionmodel: the plan, a converted from-to date range, formatted
 * total and paid amounts, and the status text. The pay button shows only while the paid amount is
 * below the total. Both buttons hand the row's model to the listener, which handles the invoice
 * and the payment choice.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.Subscriptionmodel;
import com.drarevel.school.utils.CommonUtils;

import java.util.List;

/**
 * The school's subscriptions: plan, period, amount, paid and status. Each row's invoice button
 * asks for its invoice; an unpaid row's pay button offers the ways to pay.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    /**
     * Package-private and not final, because loadNewData replaces it.
     */
    List<Subscriptionmodel> list;
    private final OnShareClickedListener listener;

    public interface OnShareClickedListener {
        void downloadLink(Subscriptionmodel subscriptionmodel);

        void showPopup(Subscriptionmodel subscriptionmodel);
    }

    public SubscriptionAdapter(List<Subscriptionmodel> list, Context context, OnShareClickedListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * This only swaps the list reference and does not notify, so the caller has to trigger the
     * redraw.
     */
    public void loadNewData(List<Subscriptionmodel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Subscriptionmodel model = list.get(position);
        holder.plan.setText(model.getPlan_Name());
        holder.period.setText(CommonUtils.convertDateStringFormat2Cir(model.getFrom_Date()) + " - " + CommonUtils.convertDateStringFormat2Cir(model.getTo_Date()));
        // Both amounts go through the same decimal formatter before filling the two placeholders
        // of the subscription_amount string.
        holder.amount.setText(holder.itemView.getContext().getString(R.string.subscription_amount,
                CommonUtils.getDecimelValuesFormat(model.getTotal_amount()), CommonUtils.getDecimelValuesFormat(model.getPaid_amount())));
        holder.status.setText(model.getStatus());
        // A total of 1000 with 400 paid shows Pay, and paid 1000 or more hides it. Visibility is
        // set on every bind because holders are recycled.
        holder.pay.setVisibility(model.getPaid_amount() < model.getTotal_amount() ? View.VISIBLE : View.GONE);
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model captured at bind time is passed, so the listener gets the row the
                // button belongs to.
                listener.showPopup(model);
            }
        });
        holder.invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.downloadLink(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView plan;
        final TextView period;
        final TextView amount;
        final TextView status;
        final View pay;
        final View invoice;
        final View offline;

        ViewHolder(View itemView) {
            super(itemView);
            plan = itemView.findViewById(R.id.text_plan);
            period = itemView.findViewById(R.id.text_period);
            amount = itemView.findViewById(R.id.text_amount);
            status = itemView.findViewById(R.id.text_status);
            pay = itemView.findViewById(R.id.btn_pay);
            invoice = itemView.findViewById(R.id.img_invoice);
            offline = itemView.findViewById(R.id.btn_offline);
        }
    }
}
