/*
 * Binds StaffTakeAttendanceActivity's fields and click handlers to views found under the given
 * root, or under the window's decor view for the one-argument constructor. The date label, back
 * button and send button get click listeners that call FromDate(), Back() and insertattendance().
 * unbind() nulls the bound fields, detaches the listeners, and throws if called twice.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class StaffTakeAttendanceActivity_ViewBinding implements Unbinder {
  private StaffTakeAttendanceActivity target;

  /**
   * The clicked views are held so unbind can remove their listeners, even for views the activity
   * keeps no field for.
   */
  private View tvDateView;

  private View imgBackView;

  private View buttonSendView;

  public StaffTakeAttendanceActivity_ViewBinding(StaffTakeAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffTakeAttendanceActivity_ViewBinding(final StaffTakeAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_viewattendance, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // tvDate is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'FromDate'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FromDate();
      }
    });
    // img_back and button_send have only click handlers in the activity, so they are stored here
    // and not assigned to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Back'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_send, "method 'insertattendance'");
    buttonSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insertattendance();
      }
    });
  }

  @Override
  public void unbind() {
    StaffTakeAttendanceActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.tvDate = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
  }
}
