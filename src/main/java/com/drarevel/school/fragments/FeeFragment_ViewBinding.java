/*
 * Looks up the tab strip and pager in a FeeFragment's inflated view and assigns them to its
 * fields, then clears both fields and its own target on unbind.
 */
package com.drarevel.school.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;
import com.google.android.material.tabs.TabLayout;

public class FeeFragment_ViewBinding implements Unbinder {
  private FeeFragment target;

  public FeeFragment_ViewBinding(FeeFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeeFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
