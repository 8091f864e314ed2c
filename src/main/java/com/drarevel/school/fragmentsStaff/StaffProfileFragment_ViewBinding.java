/*
 * Finds the photo and eleven detail texts in a StaffProfileFragment's inflated view and stores
 * each in the field of the same name; unbind nulls all twelve fields and may be called only once.
 */
package com.drarevel.school.fragmentsStaff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Binds the photo and the detail texts of StaffProfileFragment.
 */
public class StaffProfileFragment_ViewBinding implements Unbinder {
  private StaffProfileFragment target;

  /**
   * Every lookup is required: if any of the twelve ids is missing from the source view, or has
   * another type, construction throws and names that field.
   */
  public StaffProfileFragment_ViewBinding(StaffProfileFragment target, View source) {
    this.target = target;

    // logo is the only ImageView; the remaining eleven are all looked up as TextView.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.staffname1 = Utils.findRequiredViewAsType(source, R.id.staffname1, "field 'staffname1'", TextView.class);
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
  }

  @Override
  public void unbind() {
    StaffProfileFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views of the old layout; a field not
    // cleared here would keep its view alive.
    target.logo = null;
    target.staffname1 = null;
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
  }
}
