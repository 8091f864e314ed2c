/*
 * Fills the e-learning fragment's recycler view and not-found text from the root view when
 * constructed, and sets them back to null on unbind.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Binds the subject list and its not-found text.
 */
public class ElearningFragment_ViewBinding implements Unbinder {
  private ElearningFragment target;

  public ElearningFragment_ViewBinding(ElearningFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ElearningFragment target = this.target;
    // The target is cleared before the fields, which makes unbind single-use: a later call finds
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
  }
}
