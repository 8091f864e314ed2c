/*
 * Connects a HolidayParentFragment to its inflated layout. The constructor looks up five required
 * views and stores them in the fragment's fields. It then gives the previous and next buttons
 * debouncing click listeners that call onPreviousClick and onNextClick on the fragment. unbind
 * undoes both steps and may run only once per instance.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class HolidayParentFragment_ViewBinding implements Unbinder {
  private HolidayParentFragment target;

  /**
   * Holds the ib_prev button so that unbind can remove the listener attached here.
   */
  private View view7f090151;

  private View view7f090005;

  public HolidayParentFragment_ViewBinding(final HolidayParentFragment target, View source) {
    this.target = target;

    View view;
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gv_calendar, "field 'gridview'", GridView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.llHolidays = Utils.findRequiredViewAsType(source, R.id.llHolidays, "field 'llHolidays'", LinearLayout.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // A required lookup fails at bind time if the layout lacks this id, so a missing button
    // surfaces at once rather than on a later click.
    view = Utils.findRequiredView(source, R.id.ib_prev, "method 'onPreviousClick'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Ib_next, "method 'onNextClick'");
    view7f090005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    HolidayParentFragment target = this.target;
    // A second unbind call reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.gridview = null;
    target.recycler_view = null;
    target.llHolidays = null;
    target.tvNotFound = null;

    // Removing the listeners stops later clicks from reaching a fragment whose views have been
    // cleared.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090005.setOnClickListener(null);
    view7f090005 = null;
  }
}
