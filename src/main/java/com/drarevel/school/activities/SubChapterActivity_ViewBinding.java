/*
 * Connects the activity's annotated fields to views in its layout and routes back-button clicks to
 * imageBackButton, then undoes both in unbind. Construction must happen after the layout is set,
 * and unbind may run only once per binding.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class SubChapterActivity_ViewBinding implements Unbinder {
    private SubChapterActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view7f090172;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public SubChapterActivity_ViewBinding(SubChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubChapterActivity_ViewBinding(final SubChapterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.recycler_view_horizontal = Utils.findRequiredViewAsType(source, R.id.recycler_view_horizontal, "field 'recycler_view_horizontal'", RecyclerView.class);
        target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
        view7f090172 = view;
        // The debouncing listener ignores repeated clicks fired before the first one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageBackButton();
            }
        });
    }

    @Override
    public void unbind() {
        SubChapterActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.recycler_view_horizontal = null;
        target.tvNotFound = null;
        target.tvName = null;

        view7f090172.setOnClickListener(null);
        view7f090172 = null;
    }
}
