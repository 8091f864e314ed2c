/*
 * Connects AreaWiseActivity to its layout. It finds the RecyclerView, back button and no-data
 * TextView under a root view, stores them in the activity's fields, and forwards debounced
 * back-button clicks to back(). unbind clears every field it set.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AreaWiseActivity_ViewBinding implements Unbinder {
  private AreaWiseActivity target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View view7f090172;

  @UiThread
  public AreaWiseActivity_ViewBinding(AreaWiseActivity target) {
    // Uses the window's decor view as the root, so setContentView must run first; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaWiseActivity_ViewBinding(final AreaWiseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.area_wise, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext, "field 'nodatatext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaWiseActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;
    target.nodatatext = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
