/*
 * Connects a ChapterListActivity to its layout. The constructor looks up the list, the not-found
 * text and the title text from a root view and stores them on the activity. It also wires two
 * clickable views to the activity's imageBackButton and back methods. unbind must follow
 * construction and may run only once; it nulls those fields and removes both click listeners, so
 * the activity's views are not held afterwards.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  /**
   * Kept only so that unbind can remove the listener that calls imageBackButton.
   */
  private View view7f090172;

  private View view7f090248;

  public ChapterListActivity_ViewBinding(ChapterListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // has a different view type, so a layout change fails at bind time rather than later.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
    view7f090172 = view;
    // Clicks are debounced, so a quick double tap runs imageBackButton once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackButton();
      }
    });
    // The whole top bar is clickable and calls back, separately from the back image.
    view = Utils.findRequiredView(source, R.id.rlTopBar, "method 'back'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterListActivity target = this.target;
    // A second unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.tvTitle = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
  }
}
