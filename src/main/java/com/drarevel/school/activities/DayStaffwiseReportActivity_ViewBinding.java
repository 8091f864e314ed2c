/*
 * Looks up eight views of DayStaffwiseReportActivity inside a root view, stores them in the
 * activity's fields, and wires the back image and the date label to the activity's back() and
 * FromDate() methods. Each lookup is required, so a missing id or a view of the wrong type fails
 * the binding. The two clickable views are also held in this object so that unbind() can detach
 * their listeners after nulling the activity's fields. Calling unbind() a second time throws.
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
 * Binds the views and click handlers of DayStaffwiseReportActivity; unbind() reverses every assignment
 * made here.
 */
public class DayStaffwiseReportActivity_ViewBinding implements Unbinder {
  private DayStaffwiseReportActivity target;

  /**
   * Held only so unbind() can clear the back image's click listener.
   */
  private View view2131361898;

  private View view2131362483;

  public DayStaffwiseReportActivity_ViewBinding(DayStaffwiseReportActivity target) {
    // The decor view serves as the root, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DayStaffwiseReportActivity_ViewBinding(final DayStaffwiseReportActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.day_wise, "field 'recyclerView'", RecyclerView.class);
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext1, "field 'nodatatext'", TextView.class);
    // This view both fills img_back and takes a click handler, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view2131361898 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap runs
    // back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'FromDate'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view2131362483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FromDate();
      }
    });
    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
    target.absent = Utils.findRequiredViewAsType(source, R.id.absent, "field 'absent'", TextView.class);
    target.halfDay = Utils.findRequiredViewAsType(source, R.id.halfDay, "field 'halfDay'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
  }

  @Override
  public void unbind() {
    DayStaffwiseReportActivity target = this.target;
    // The first unbind() sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodatatext = null;
    target.img_back = null;
    target.tvDate = null;
    target.present = null;
    target.absent = null;
    target.halfDay = null;
    target.tvClassName = null;

    // The anonymous listeners capture the activity, so clearing them drops the views' references
    // back to it.
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
    view2131362483.setOnClickListener(null);
    view2131362483 = null;
  }
}
