/*
 * Wires a RegistrationClassWiseListAdapter.MyViewHolder to its row view. The constructor finds the
 * class1, enquiry and admission TextViews, stores them on the holder, and routes taps on enquiry
 * and admission to clickFunction and clickFunctionadmission. unbind undoes both steps and may run
 * only once.
 */
package com.drarevel.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class RegistrationClassWiseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private RegistrationClassWiseListAdapter.MyViewHolder target;

    /**
     * Kept so unbind can detach the enquiry click listener.
     */
    private View view7f0900fd;

    private View view7f090053;

    @UiThread
    public RegistrationClassWiseListAdapter$MyViewHolder_ViewBinding(final RegistrationClassWiseListAdapter.MyViewHolder target, View source) {
        this.target = target;

        View view;
        target.class1 = Utils.findRequiredViewAsType(source, R.id.class1, "field 'class1'", TextView.class);
        // findRequiredView throws if the row has no view with this id. Its message names both the
        // field and the click method that need the view.
        view = Utils.findRequiredView(source, R.id.enquiry, "field 'enquiry' and method 'clickFunction'");
        target.enquiry = Utils.castView(view, R.id.enquiry, "field 'enquiry'", TextView.class);
        view7f0900fd = view;
        // The debouncing listener ignores a second click that comes before it re-enables itself on
        // the main thread, so a quick double tap calls clickFunction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction();
            }
        });
        view = Utils.findRequiredView(source, R.id.admission, "field 'admission' and method 'clickFunctionadmission'");
        target.admission = Utils.castView(view, R.id.admission, "field 'admission'", TextView.class);
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunctionadmission();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationClassWiseListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.class1 = null;
        target.enquiry = null;
        target.admission = null;

        // Removing the listeners means the row views no longer call back into the holder after
        // unbind.
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
    }
}
