/*
 * Connects RouteWiseActivity's list, back button and no-data text to the views under a root view,
 * and routes back-button clicks to back(). unbind() clears these fields and the click listener,
 * and throws if called a second time.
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

public class RouteWiseActivity_ViewBinding implements Unbinder {
  private RouteWiseActivity target;

  private View view7f090172;

  public RouteWiseActivity_ViewBinding(RouteWiseActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RouteWiseActivity_ViewBinding(final RouteWiseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.route_wise, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    // The view is kept so unbind can detach its listener.
    view7f090172 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext, "field 'nodatatext'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteWiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;
    target.nodatatext = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
