/*
 * Connects SectionLiveClassActivity to its layout: the constructor looks up the recycler view and
 * not-found text by id, assigns them to the activity's fields, and routes clicks on the back image
 * to imageBackButton; unbind clears the same fields and the listener.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class SectionLiveClassActivity_ViewBinding implements Unbinder {
  private SectionLiveClassActivity target;

  private View viewImgBack;

  public SectionLiveClassActivity_ViewBinding(SectionLiveClassActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SectionLiveClassActivity_ViewBinding(final SectionLiveClassActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
    viewImgBack = view;
    // The debouncing listener guards against rapid repeat taps calling imageBackButton more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    SectionLiveClassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
