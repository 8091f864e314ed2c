/*
 * Connects the activity's annotated fields and back-button handler to the views of its layout, and
 * undoes that on unbind. The constructors look up the recycler and not-found views by id and
 * assign them into the activity's fields, then attach a click listener on the back view that calls
 * clickback. The back view is kept in a field so unbind can detach its listener.
 */
package com.drarevel.school.activityAdmin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class RegistrationStudentsListActivity_ViewBinding implements Unbinder {
    private RegistrationStudentsListActivity target;

    private View view7f090172;

    public RegistrationStudentsListActivity_ViewBinding(RegistrationStudentsListActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationStudentsListActivity_ViewBinding(final RegistrationStudentsListActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'clickback'");
        view7f090172 = view;
        // The debouncing listener drops a repeat click that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationStudentsListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.tvNotFound = null;

        view7f090172.setOnClickListener(null);
        view7f090172 = null;
    }
}
