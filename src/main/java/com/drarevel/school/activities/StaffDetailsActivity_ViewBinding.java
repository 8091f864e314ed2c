/*
 * Binds StaffDetailsActivity's annotated fields and click handlers to views. The one-argument
 * constructor uses the window's decor view as the root. The two-argument one looks up each
 * required id, stores it in the activity's field, and attaches click listeners that call back()
 * and onCall(). unbind() clears those fields and listeners and may run only once.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class StaffDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a second unbind call checks for this.
   */
  private StaffDetailsActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners; the phone view has no
   * field in the activity, so this is its only reference.
   */
  private View imgBackView;

  private View phoneStaffviewView;

  public StaffDetailsActivity_ViewBinding(StaffDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffDetailsActivity_ViewBinding(final StaffDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and the message names the
    // field and method given here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.staffname1 = Utils.findRequiredViewAsType(source, R.id.staffname1, "field 'staffname1'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.staffno = Utils.findRequiredViewAsType(source, R.id.staffno, "field 'staffno'", TextView.class);
    target.catogory = Utils.findRequiredViewAsType(source, R.id.catogory, "field 'catogory'", TextView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
    target.desig = Utils.findRequiredViewAsType(source, R.id.desig, "field 'desig'", TextView.class);
    target.fathername = Utils.findRequiredViewAsType(source, R.id.fathername, "field 'fathername'", TextView.class);
    target.religion = Utils.findRequiredViewAsType(source, R.id.religion, "field 'religion'", TextView.class);
    target.caste = Utils.findRequiredViewAsType(source, R.id.caste, "field 'caste'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_staffview, "method 'onCall'");
    phoneStaffviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
  }

  @Override
  public void unbind() {
    StaffDetailsActivity target = this.target;
    // A second unbind throws instead of failing on the already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.staffname1 = null;
    target.logo = null;
    target.staffno = null;
    target.catogory = null;
    target.mobileno = null;
    target.dept = null;
    target.desig = null;
    target.fathername = null;
    target.religion = null;
    target.caste = null;
    target.bg = null;
    target.addr = null;

    // Removing the listeners stops the views from keeping the cleared activity reachable through
    // the anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    phoneStaffviewView.setOnClickListener(null);
    phoneStaffviewView = null;
  }
}
