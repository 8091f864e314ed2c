/*
 * Binds a MonthFragment to its layout by looking up the month label, four count text views, the
 * calendar grid and two navigation buttons inside the source view, and wiring the buttons to the
 * fragment's onPreviousClick and onNextClick. The constructor does all binding at once and throws
 * if any required id is missing. unbind reverses it, nulling the fragment's fields and detaching
 * both listeners, and can run only once per binding.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class MonthFragment_ViewBinding implements Unbinder {
  private MonthFragment target;

  /**
   * Keeps the previous button so unbind can detach its listener, since the fragment has no field
   * for this view.
   */
  private View view7f090151;

  private View view7f090005;

  public MonthFragment_ViewBinding(final MonthFragment target, View source) {
    this.target = target;

    View view;
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.text_present = Utils.findRequiredViewAsType(source, R.id.text_present, "field 'text_present'", TextView.class);
    target.text_absent = Utils.findRequiredViewAsType(source, R.id.text_absent, "field 'text_absent'", TextView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.text_holiday = Utils.findRequiredViewAsType(source, R.id.text_holiday, "field 'text_holiday'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gv_calendar, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ib_prev, "method 'onPreviousClick'");
    view7f090151 = view;
    // A debouncing listener, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Ib_next, "method 'onNextClick'");
    view7f090005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    MonthFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.text_present = null;
    target.text_absent = null;
    target.text_total = null;
    target.text_holiday = null;
    target.gridview = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer reach the fragment.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090005.setOnClickListener(null);
    view7f090005 = null;
  }
}
