/*
 * Fills the seven TextView fields of a ReportAdapter.MyViewHolder by looking up each id in the row
 * view, and clears them again in unbind. No click listeners are attached, so unbind only has to
 * drop the field references.
 */
package com.drarevel.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs. unbind relies on that null to reject a second
   * call.
   */
  private ReportAdapter.MyViewHolder target;

  @UiThread
  public ReportAdapter$MyViewHolder_ViewBinding(ReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if the view is not a TextView. A
    // layout mismatch therefore fails when the holder is created, not later during binding.
    target.text_duedate_Val = Utils.findRequiredViewAsType(source, R.id.text_duedate_Val, "field 'text_duedate_Val'", TextView.class);
    target.text_FeeType_Val = Utils.findRequiredViewAsType(source, R.id.text_FeeType_Val, "field 'text_FeeType_Val'", TextView.class);
    target.text_FeeAmount_Val = Utils.findRequiredViewAsType(source, R.id.text_FeeAmount_Val, "field 'text_FeeAmount_Val'", TextView.class);
    target.text_PaidAmount_Val = Utils.findRequiredViewAsType(source, R.id.text_PaidAmount_Val, "field 'text_PaidAmount_Val'", TextView.class);
    target.text_FeeDiscountAmount_Val = Utils.findRequiredViewAsType(source, R.id.text_FeeDiscountAmount_Val, "field 'text_FeeDiscountAmount_Val'", TextView.class);
    target.text_Balance_Val = Utils.findRequiredViewAsType(source, R.id.text_Balance_Val, "field 'text_Balance_Val'", TextView.class);
    target.text_Balance = Utils.findRequiredViewAsType(source, R.id.text_Balance, "field 'text_Balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated unbind is stopped by the check above.
    this.target = null;

    target.text_duedate_Val = null;
    target.text_FeeType_Val = null;
    target.text_FeeAmount_Val = null;
    target.text_PaidAmount_Val = null;
    target.text_FeeDiscountAmount_Val = null;
    target.text_Balance_Val = null;
    target.text_Balance = null;
  }
}
