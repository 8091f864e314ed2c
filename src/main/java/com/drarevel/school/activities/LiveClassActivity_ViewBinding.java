/*
 * Finds four views of LiveClassActivity in a root view: the list, the not-found label, the name
 * label and the heading. It also makes the back image call imageBackButton(), which finishes the
 * activity. The back image has no field in the activity, so its reference is kept here only so its
 * listener can be removed. unbind() nulls the four fields, detaches that listener, and throws if
 * it is called again.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class LiveClassActivity_ViewBinding implements Unbinder {
  private LiveClassActivity target;

  private View view2131361898;

  public LiveClassActivity_ViewBinding(LiveClassActivity target) {
    // The decor view is the root, so setContentView must have run first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveClassActivity_ViewBinding(final LiveClassActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.headingliveclass = Utils.findRequiredViewAsType(source, R.id.headingliveclass, "field 'headingliveclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
    view2131361898 = view;

    // Ignores rapid repeated taps, so finish() is requested only once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.imageBackButton();
      }

    });

  }

  @Override
  public void unbind() {

      LiveClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() hit the check above.
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.tvName = null;
    target.headingliveclass = null;

    view2131361898.setOnClickListener(null);
    view2131361898 = null;
  }
}
