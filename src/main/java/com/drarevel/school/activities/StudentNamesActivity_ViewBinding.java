/*
 * Looks up the student list and the no-data text in the given root view and stores them in
 * StudentNamesActivity's fields. unbind nulls them and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Binds the student list and the no-data text of StudentNamesActivity.
 */
public class StudentNamesActivity_ViewBinding implements Unbinder {
  private StudentNamesActivity target;

  public StudentNamesActivity_ViewBinding(StudentNamesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentNamesActivity_ViewBinding(StudentNamesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if studentview is absent or is not a RecyclerView; the field
    // name goes into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.studentview, "field 'recyclerView'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentNamesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_data = null;
  }
}
