/*
 * Binds the three password fields of ChangePasswordFragment and routes taps on btnSignIn to
 * changePassword. unbind clears those fields and the listener, and throws if it runs a second
 * time.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View btnSignIn;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    // Throws IllegalStateException naming changePassword if the layout has no btnSignIn; the view
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'changePassword'");
    btnSignIn = view;
    // Debounced, so a quick double tap starts one password check rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
  }
}
