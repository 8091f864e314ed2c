/*
 * Binds a ClassWiseActivity to its layout. It finds the list, the back button and the no-data text
 * from a root view, stores them on the activity, and routes back-button clicks to back. unbind may
 * run once; it clears the three fields and the listener.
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

public class ClassWiseActivity_ViewBinding implements Unbinder {
  private ClassWiseActivity target;

  private View view7f090172;

  public ClassWiseActivity_ViewBinding(ClassWiseActivity target) {
    // Uses the decor view of the activity's window as the root, so ids are searched across the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public ClassWiseActivity_ViewBinding(final ClassWiseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.class_wise, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    // The back button is looked up once for both the field and the click method, then cast. A
    // missing id or a view that is not an ImageButton throws IllegalStateException.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // nodatatext is required too, so a layout without it fails here rather than when setAdapter
    // toggles its visibility.
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext, "field 'nodatatext'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassWiseActivity target = this.target;
    // A second call to unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;
    target.nodatatext = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
