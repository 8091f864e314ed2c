/*
 * Fills RegistrationFragment's count1 and count2 from its view and routes header clicks to
 * oponNextPage through a debouncing listener. unbind clears both fields and removes the listener,
 * and calling it a second time throws IllegalStateException.
 */
package com.drarevel.school.fragmentsAdmin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View view7f090190;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view found is not a TextView.
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_head, "method 'oponNextPage'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oponNextPage();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null.
    RegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count1 = null;
    target.count2 = null;

    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
