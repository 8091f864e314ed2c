/*
 * Wires the activity's back button to back() with a debouncing click listener. It keeps the button
 * view so that unbind() can detach that listener and drop both references.
 */
package com.drarevel.school.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Connects the back button to back() and removes that connection again in unbind().
 */
public class TimeTableAdminSectionwiseActivity_ViewBinding implements Unbinder {
  private TimeTableAdminSectionwiseActivity target;

  private View view2131296626;

  public TimeTableAdminSectionwiseActivity_ViewBinding(TimeTableAdminSectionwiseActivity target) {
    // Looks the button up in the window's decor view, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TimeTableAdminSectionwiseActivity_ViewBinding(final TimeTableAdminSectionwiseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
