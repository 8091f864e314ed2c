/*
 * Links the activity's annotated fields and click methods to views found under a root view, and
 * undoes the links in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each required lookup throws when the id is missing or the view has the wrong type, naming
 * the field or method in the message. The three clickable views are kept so unbind can remove
 * their listeners.
 */
package com.drarevel.school.activityAdmin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AddManualpaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call throw.
   */
  private AddManualpaymentActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view7f0900b0;

  private View view7f090172;

  private View view7f090078;

  @UiThread
  public AddManualpaymentActivity_ViewBinding(AddManualpaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManualpaymentActivity_ViewBinding(final AddManualpaymentActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerMode = Utils.findRequiredViewAsType(source, R.id.spinnerMode, "field 'spinnerMode'", Spinner.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);
    target.branch_name = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branch_name'", EditText.class);
    target.transition_reference_number = Utils.findRequiredViewAsType(source, R.id.transition_reference_number, "field 'transition_reference_number'", EditText.class);
    target.transition_date = Utils.findRequiredViewAsType(source, R.id.transition_date, "field 'transition_date'", EditText.class);
    target.transition_number = Utils.findRequiredViewAsType(source, R.id.transition_number, "field 'transition_number'", EditText.class);
    target.transaction_amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transaction_amount'", EditText.class);
    // choose_file is both a field and a click source, so it is looked up once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.choose_file, "field 'choose_file' and method 'choosePhoto'");
    target.choose_file = Utils.castView(view, R.id.choose_file, "field 'choose_file'", Button.class);
    view7f0900b0 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset, so one tap runs choosePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    // img_back and btn_save are bound only to click methods, with no field assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backbutton'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbutton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManualpaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerMode = null;
    target.bank_name = null;
    target.branch_name = null;
    target.transition_reference_number = null;
    target.transition_date = null;
    target.transition_number = null;
    target.transaction_amount = null;
    target.choose_file = null;
    target.file_name = null;

    // Removing the listeners stops the views from holding references to the activity once it is
    // unbound.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
