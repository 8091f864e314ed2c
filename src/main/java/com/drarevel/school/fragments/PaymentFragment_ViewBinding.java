/*
 * Binds a PaymentFragment to its layout by assigning its list, empty-state text, button and radio
 * group from the source view, and routes clicks on the button to floatingButton. unbind clears
 * those fields and the listener, and throws if called after a previous unbind.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  private View view7f090120;

  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.fab_classes, "field 'fab_classes' and method 'floatingButton'");
    // castView fails with the field name if the found view is not a Button.
    target.fab_classes = Utils.castView(view, R.id.fab_classes, "field 'fab_classes'", Button.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floatingButton();
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.fab_classes = null;
    target.radiogroup = null;

    // view7f090120 holds the same view as fab_classes, kept here because that field was already
    // nulled above.
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
  }
}
