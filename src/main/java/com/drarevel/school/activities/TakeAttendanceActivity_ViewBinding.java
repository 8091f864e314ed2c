/*
 * Assigns the activity's three view fields from views found by id under a root view, and routes
 * img_back clicks to back(). unbind reverses this. It throws if called twice.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class TakeAttendanceActivity_ViewBinding implements Unbinder {
  private TakeAttendanceActivity target;

  private View view7f090172;

  public TakeAttendanceActivity_ViewBinding(TakeAttendanceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TakeAttendanceActivity_ViewBinding(final TakeAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // A single lookup serves both the img_back field and the click listener. The description
    // string is what appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view7f090172 = view;
    // The debouncing listener drops rapid repeat clicks, so back() is not run several times for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TakeAttendanceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.img_back = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
