/*
 * Binds a ClassDetailActivity to its layout. It looks up the list and the back button from a root
 * view and routes back-button clicks to the activity's back method. unbind may run once; it nulls
 * both fields and detaches the listener.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  private View view7f090172;

  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // The decor view of the activity's window is the root, so ids are searched across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.studentview, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The view is then cast to
    // ImageButton, so a missing id or a different widget type throws at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
