/*
 * Connects a HomeFragmentAdmin to two cards in its view, so that clicks on the message card and on
 * the attendance card call the fragment's matching handlers through debouncing listeners. unbind
 * detaches both listeners and drops the target, and it may run only once.
 */
package com.drarevel.school.fragmentsAdmin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class HomeFragmentAdmin_ViewBinding implements Unbinder {
  private HomeFragmentAdmin target;

  private View view7f090095;

  private View view7f09008b;

  /**
   * findRequiredView throws on the first id missing from source, and a listener set before that
   * point stays attached.
   */
  public HomeFragmentAdmin_ViewBinding(final HomeFragmentAdmin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_nav_message, "method 'onCardMessageClick'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_attendance, "method 'onCardAttendanceClick'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardAttendanceClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
