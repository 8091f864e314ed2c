/*
 * Reuses SubscriptionAdapter's row binding for unpaid subscriptions, then hides the invoice
 * control, shows the offline option and wires both buttons to one listener with a click type.
 * setOnShareClickedListener must be called before a button is tapped, because the handlers call
 * the listener directly.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drarevel.school.modal.Subscriptionmodel;

import java.util.List;

/**
 * Unpaid subscriptions, each with a choice to pay online (click type 1) or offline (2).
 */
public class UnpaidSubscriptionAdapter extends SubscriptionAdapter {
    private OnShareClickedListener listener;

    public interface OnShareClickedListener {
        void ShareClicked(int clickType, Subscriptionmodel myModel);
    }

    public UnpaidSubscriptionAdapter(Context context, List<Subscriptionmodel> list) {
        super(list, context, null);
    }

    public void setOnShareClickedListener(OnShareClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base bind runs first so that the visibility and click listeners set below replace
        // whatever it set.
        super.onBindViewHolder(holder, position);
        Subscriptionmodel model = list.get(position);
        holder.invoice.setVisibility(View.GONE);
        holder.offline.setVisibility(View.VISIBLE);
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click type 1 is the online choice and 2 the offline one; each handler reports
                // the row's model captured at bind time.
                listener.ShareClicked(1, model);
            }
        });
        holder.offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ShareClicked(2, model);
            }
        });
    }
}
