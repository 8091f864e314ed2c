/*
 * Binds the admin home fragment's views and card taps. The constructor looks up the logo image and
 * the name text and stores them on the fragment. It then finds nine tappable views, keeps each in
 * a field and routes its clicks to a matching fragment method. unbind reverses this by clearing
 * the fragment's view fields and every stored click listener, and a second call to it throws.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AdminHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and the click calls; unbind sets it to null, which is
   * how a repeated unbind is detected.
   */
  private AdminHomeFragment target;

  /**
   * Kept only so unbind can detach its click listener; the same holds for each View field below.
   */
  private View cardNavMessage;

  private View cardNavAttendance;

  private View cardNavStudent;

  private View cardNavStaff;

  private View cardNavTransport;

  private View cardNavTimeTable;

  private View cardNavRegistration;

  private View liveClassAdmin;

  private View cardNavHomework;

  public AdminHomeFragment_ViewBinding(AdminHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is absent or the view is not an ImageView. The fragment must therefore be
    // bound to a layout that holds every id used here.
    target.schoolLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'schoolLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_nav_message, "method 'onCardMessageClick'");
    cardNavMessage = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has finished with
    // the previous one, so a fast double tap calls onCardMessageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_attendance, "method 'onCardAttendanceClick'");
    cardNavAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardAttendanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_student, "method 'onCardStudentClick'");
    cardNavStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardStudentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_staff, "method 'onCardStaffClick'");
    cardNavStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardStaffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_transport, "method 'onCardTransportClick'");
    cardNavTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardTransportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_timeTable, "method 'onCardTimeTable'");
    cardNavTimeTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardTimeTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_Registration, "method 'onCardRegistration'");
    cardNavRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardRegistration();
      }
    });
    // Its description names method 'liveclassadmin', which is what a missing-view error for this
    // id reports.
    view = Utils.findRequiredView(source, R.id.liveClassAdmin, "method 'liveclassadmin'");
    liveClassAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveclassadmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_nav_homework, "method 'onCardhomework'");
    cardNavHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardhomework();
      }
    });
  }

  @Override
  public void unbind() {
    AdminHomeFragment target = this.target;
    // Reading target into a local first lets the fields be nulled after the guard; clearing
    // this.target just below makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolLogo = null;
    target.txtName = null;

    // Each listener captures the fragment, so removing it keeps views that outlive the fragment
    // from holding on to it.
    cardNavMessage.setOnClickListener(null);
    cardNavMessage = null;
    cardNavAttendance.setOnClickListener(null);
    cardNavAttendance = null;
    cardNavStudent.setOnClickListener(null);
    cardNavStudent = null;
    cardNavStaff.setOnClickListener(null);
    cardNavStaff = null;
    cardNavTransport.setOnClickListener(null);
    cardNavTransport = null;
    cardNavTimeTable.setOnClickListener(null);
    cardNavTimeTable = null;
    cardNavRegistration.setOnClickListener(null);
    cardNavRegistration = null;
    liveClassAdmin.setOnClickListener(null);
    liveClassAdmin = null;
    cardNavHomework.setOnClickListener(null);
    cardNavHomework = null;
  }
}
