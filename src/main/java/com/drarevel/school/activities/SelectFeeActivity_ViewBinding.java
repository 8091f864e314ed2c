/*
 * Connects SelectFeeActivity to its layout: the constructor finds the list, the not-found text,
 * the back button and the pay button by id, stores them in the activity's fields, and routes
 * clicks on the two buttons to back and paynow; unbind clears the fields and listeners again.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class SelectFeeActivity_ViewBinding implements Unbinder {
  private SelectFeeActivity target;

  private View viewImgBack;

  private View viewNext;

  public SelectFeeActivity_ViewBinding(SelectFeeActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFeeActivity_ViewBinding(final SelectFeeActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // One lookup serves both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'button' and method 'back'");
    target.button = Utils.castView(view, R.id.img_back, "field 'button'", ImageButton.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'paynowButton' and method 'paynow'");
    target.paynowButton = Utils.castView(view, R.id.next, "field 'paynowButton'", Button.class);
    viewNext = view;
    // The debouncing listener stops rapid repeat taps from calling paynow more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paynow();
      }
    });
  }

  @Override
  public void unbind() {
    SelectFeeActivity target = this.target;
    // Unbinding a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.button = null;
    target.paynowButton = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
