/*
 * Connects MonthwiseReportActivity's view fields to the views found under a root view, and routes
 * clicks on the back button and the month label to back() and FromDate(). unbind() clears those
 * fields and listeners, and may be called only once.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class MonthwiseReportActivity_ViewBinding implements Unbinder {
  private MonthwiseReportActivity target;

  private View view7f090172;

  private View view7f090344;

  public MonthwiseReportActivity_ViewBinding(MonthwiseReportActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MonthwiseReportActivity_ViewBinding(final MonthwiseReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required id is missing from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.month_wise, "field 'recyclerView'", RecyclerView.class);
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext2, "field 'nodatatext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    // The view is kept so unbind can remove its click listener later.
    view7f090172 = view;
    // ButterKnife's debouncing listener ignores clicks that follow each other too quickly, so a
    // double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'FromDate'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FromDate();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthwiseReportActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatatext = null;
    target.img_back = null;
    target.tvDate = null;
    target.tvClassName = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
  }
}
