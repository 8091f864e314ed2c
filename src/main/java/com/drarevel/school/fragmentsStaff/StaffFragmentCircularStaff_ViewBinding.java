/*
 * Connects the views of the circular staff layout to the matching fields of
 * StaffFragmentCircularStaff and sends taps on the next button to its Next method; unbind later
 * clears those fields and the click listener.
 */
package com.drarevel.school.fragmentsStaff;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class StaffFragmentCircularStaff_ViewBinding implements Unbinder {
  private StaffFragmentCircularStaff target;

  /**
   * Keeps the next button view so that unbind can remove its click listener after the target has
   * been cleared.
   */
  private View view7f0901f2;

  public StaffFragmentCircularStaff_ViewBinding(final StaffFragmentCircularStaff target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next_button' and method 'Next'");
    target.next_button = Utils.castView(view, R.id.next, "field 'next_button'", Button.class);
    view7f0901f2 = view;
    // The debouncing listener ignores further taps that arrive right after one has been handled,
    // so quick repeated taps call Next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Next();
      }
    });
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffFragmentCircularStaff target = this.target;
    // The target is set to null just below, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.next_button = null;
    target.tvNotFound = null;

    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
  }
}
