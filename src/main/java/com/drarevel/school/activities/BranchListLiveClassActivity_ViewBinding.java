/*
 * Connects BranchListLiveClassActivity to its layout by finding the RecyclerView and not-found
 * TextView under a root view and storing them in the activity's fields. The back button is only
 * looked up to forward debounced clicks to imageBackButton(); it is not stored in the activity.
 * unbind clears these fields and the listener.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class BranchListLiveClassActivity_ViewBinding implements Unbinder {
  private BranchListLiveClassActivity target;

  /**
   * The only reference to the back button, kept for unbind to detach its listener.
   */
  private View view7f090172;

  @UiThread
  public BranchListLiveClassActivity_ViewBinding(BranchListLiveClassActivity target) {
    // A decor view root needs setContentView to have run already; any missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchListLiveClassActivity_ViewBinding(final BranchListLiveClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchListLiveClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
