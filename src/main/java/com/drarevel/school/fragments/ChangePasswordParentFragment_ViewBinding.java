/*
 * Binds ChangePasswordParentFragment's three password fields and sends taps on btnSignIn to its
 * changePassword. unbind undoes both and throws if called twice.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ChangePasswordParentFragment_ViewBinding implements Unbinder {
  private ChangePasswordParentFragment target;

  private View btnSignIn;

  public ChangePasswordParentFragment_ViewBinding(ChangePasswordParentFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    // Throws IllegalStateException naming changePassword if btnSignIn is missing from the layout;
    // the reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'changePassword'");
    btnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work makes any second unbind hit the guard above. Removing
    // the listener drops its captured reference to the fragment.
    this.target = null;

    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
  }
}
