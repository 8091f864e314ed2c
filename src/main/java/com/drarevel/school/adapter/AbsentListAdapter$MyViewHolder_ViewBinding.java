/*
 * Binds one absent-list row to AbsentListAdapter.MyViewHolder: the name, class and phone text
 * views are assigned to the holder's fields, and a debouncing click listener on phone_view_father
 * calls the holder's onPhoneClick. unbind clears those fields and detaches the listener, and may
 * run only once.
 */
package com.drarevel.school.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AbsentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AbsentListAdapter.MyViewHolder target;

  private View phoneViewFatherView;

  public AbsentListAdapter$MyViewHolder_ViewBinding(final AbsentListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    // phone_view_father has no holder field, so the view is stored only here for unbind to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.phone_view_father, "method 'onPhoneClick'");
    phoneViewFatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbsentListAdapter.MyViewHolder target = this.target;
    // A second unbind throws rather than touching the already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.student_name = null;
    target.class_name = null;
    target.phone_number = null;

    phoneViewFatherView.setOnClickListener(null);
    phoneViewFatherView = null;
  }
}
