/*
 * Connects the activity's annotated fields to its list, not-found text and loading text, and
 * routes back-button clicks to back, then undoes both in unbind. The binding must be built after
 * the layout is set, and unbind may run only once.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class SubscriptionUnpaidListActivity_ViewBinding implements Unbinder {
    private SubscriptionUnpaidListActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view7f090172;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public SubscriptionUnpaidListActivity_ViewBinding(SubscriptionUnpaidListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscriptionUnpaidListActivity_ViewBinding(final SubscriptionUnpaidListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.text_loading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'text_loading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        view7f090172 = view;
        // The debouncing listener ignores repeated clicks fired before the first one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionUnpaidListActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotFound = null;
        target.recyclerView = null;
        target.text_loading = null;

        view7f090172.setOnClickListener(null);
        view7f090172 = null;
    }
}
