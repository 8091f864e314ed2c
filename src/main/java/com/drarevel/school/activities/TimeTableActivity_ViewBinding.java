/*
 * Connects the img_back view under the given root to back() through a debouncing click listener.
 * unbind detaches that listener and drops the reference to the activity.
 */
package com.drarevel.school.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Binds only the img_back click to back(). The activity's img_back field is never assigned by
 * this binding.
 */
public class TimeTableActivity_ViewBinding implements Unbinder {
  private TimeTableActivity target;

  private View view7f090172;

  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no img_back view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TimeTableActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
