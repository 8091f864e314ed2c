/*
 * Connects a HomeFragment to its inflated layout. The constructor stores the ViewPager in the
 * fragment and attaches a debouncing click listener to twelve card or button views, each
 * forwarding to one no-argument fragment method. Only the ViewPager becomes a fragment field. The
 * twelve clickable views are kept in this object only so that unbind can later detach their
 * listeners. unbind clears the fragment field, removes every listener and drops every stored view,
 * and it throws if it is called a second time.
 */
package com.drarevel.school.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each view field holds one clickable view so that unbind can set its listener back to null.
   * Without these references the listeners would stay attached after unbinding.
   */
  private View view7f09008e;

  private View view7f090095;

  private View view7f09008f;

  private View view7f09008b;

  private View view7f090089;

  private View view7f09009c;

  private View view7f090090;

  private View view7f09009d;

  private View view7f090324;

  private View view7f090091;

  private View view7f0900ef;

  private View view7f090196;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The target is stored before any lookup, so unbind can detect whether it has already run.
    this.target = target;

    View view;
    // This is the only lookup whose result is written into the fragment. The others are used only
    // to attach listeners.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Every listener in this constructor has the same shape: a required lookup, then the view is
    // kept in its field, then a DebouncingOnClickListener that calls one fragment method. Adding a
    // card means repeating all three steps and adding the matching clean-up in unbind.
    view = Utils.findRequiredView(source, R.id.card_nav_diary, "method 'onCardDiaryClick'");
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardDiaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_message, "method 'onCardMessageClick'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_fee, "method 'onCardFeeClick'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardFeeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_attendance, "method 'onCardAttendanceClick'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardAttendanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_exam_schedule, "method 'onCardExamClick'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardExamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_transport, "method 'onCardTransportClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardTransportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_holiday, "method 'onCardHolidayListClick'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardHolidayListClick();
      }
    });
    // The method names used here, such as onCardstudent_profile, must match the fragment's methods
    // exactly, because the anonymous listener calls them directly.
    view = Utils.findRequiredView(source, R.id.card_student_profile, "method 'onCardstudent_profile'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardstudent_profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_table, "method 'onCardtime_table'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardtime_table();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_homework, "method 'onCardnav_homework'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardnav_homework();
      }
    });
    // This listener and the next call e_learning and liveclass on the fragment, and those names
    // match their view ids rather than the onCard prefix used above.
    view = Utils.findRequiredView(source, R.id.e_learning, "method 'e_learning'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.e_learning();
      }
    });
    view = Utils.findRequiredView(source, R.id.liveclass, "method 'liveclass'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.liveclass();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The guard works because the first unbind set target to null. Calling unbind twice therefore
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clean-up below, even though the field is
    // cleared first.
    this.target = null;

    // Clearing this field stops the fragment from holding the ViewPager after unbinding.
    target.viewPager = null;

    // Each pair removes a listener, which drops that listener's reference to the fragment, and
    // then releases the view. The order matches the order in which the listeners were bound, so
    // every bound view is cleared.
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    // This is the last view bound in the constructor. Once it is released, the binding holds no
    // views and no fragment.
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
