/*
 * Finds the year list, the back button and the no-data text in the given root view, stores them in
 * YearStaffwiseReportActivity's fields and routes back-button clicks to the activity's back
 * method. unbind clears the fields and the target, removes the click listener and drops its own
 * view reference; a second unbind throws.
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

/**
 * Binds the views and the back click of YearStaffwiseReportActivity; unbind releases them.
 */
public class YearStaffwiseReportActivity_ViewBinding implements Unbinder {
  private YearStaffwiseReportActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the listener after
   * nulling that field.
   */
  private View imgBackView;

  public YearStaffwiseReportActivity_ViewBinding(YearStaffwiseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearStaffwiseReportActivity_ViewBinding(final YearStaffwiseReportActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.year_wise, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched untyped first because it serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatextstaff, "field 'nodatatext'", TextView.class);
  }

  @Override
  public void unbind() {
    YearStaffwiseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;
    target.nodatatext = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
