/*
 * Wires a DiaryFragment to its layout: the constructor stores the pager and month label in the
 * fragment's fields and makes the previous and next buttons call the fragment's navigation
 * methods, and unbind clears those fields and listeners and may run only once.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class DiaryFragment_ViewBinding implements Unbinder {
    private DiaryFragment target;

    /**
     * The button views are kept here rather than on the fragment so that unbind can detach their
     * listeners.
     */
    private View ibPrev;
    private View ibNext;

    public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type, and the string names the
        // field in that error.
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager.class);
        target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_Prev, "method 'onPreviousClick'");
        ibPrev = view;
        // Debouncing ignores a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPreviousClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_Next, "method 'onNextClick'");
        ibNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        DiaryFragment target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpPager = null;
        target.tvMonthName = null;

        ibPrev.setOnClickListener(null);
        ibPrev = null;
        ibNext.setOnClickListener(null);
        ibNext = null;
    }
}
