/*
 * Connects the activity's fields and back button to views in its layout. The constructor looks up
 * the list and the not-found text by id and assigns them to the activity. It also attaches a
 * debounced click listener that calls imageBackButton. unbind undoes this once and throws if it is
 * called again.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class LiveClassSubjectListActivity_ViewBinding implements Unbinder {
  private LiveClassSubjectListActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View view7f090172;

  public LiveClassSubjectListActivity_ViewBinding(LiveClassSubjectListActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveClassSubjectListActivity_ViewBinding(final LiveClassSubjectListActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from the layout or the view is not of the requested class.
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
  public void unbind() {
    LiveClassSubjectListActivity target = this.target;
    // target is cleared below, so a second unbind reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
