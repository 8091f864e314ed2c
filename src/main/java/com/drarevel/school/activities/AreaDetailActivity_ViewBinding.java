/*
 * Connects AreaDetailActivity to its layout. It finds the RecyclerView and back button under a
 * root view, stores them in the activity's fields, and sends debounced back-button clicks to
 * back(). unbind undoes both steps and may be called only once.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AreaDetailActivity_ViewBinding implements Unbinder {
  private AreaDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f090172;

  @UiThread
  public AreaDetailActivity_ViewBinding(AreaDetailActivity target) {
    // The decor view is used as the root, so the layout must already be set; a missing id makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaDetailActivity_ViewBinding(final AreaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.studentview, "field 'recyclerView'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    AreaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
