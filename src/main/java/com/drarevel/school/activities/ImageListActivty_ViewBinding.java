/*
 * Finds the RecyclerView and the not-found label of ImageListActivty in a root view, and makes the
 * back image call getBack() when it is clicked. The back image is used only for its click handler,
 * not stored in a field. unbind() nulls the two fields and removes the listener, and it throws if
 * it is called a second time.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ImageListActivty_ViewBinding implements Unbinder {
  private ImageListActivty target;

  /**
   * The activity has no field for the back image, so this reference is what lets unbind() remove
   * its listener.
   */
  private View view2131361898;

  public ImageListActivty_ViewBinding(ImageListActivty target) {
    // Uses the decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ImageListActivty_ViewBinding(final ImageListActivty target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getBack'");
    view2131361898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  public void unbind() {
    ImageListActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;

    view2131361898.setOnClickListener(null);
    view2131361898 = null;
  }
}
