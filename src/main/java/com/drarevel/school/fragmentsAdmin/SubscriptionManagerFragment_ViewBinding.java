/*
 * Looks up the list, the not-found text and the add button in a SubscriptionManagerFragment's view
 * and stores them in its fields; unbind nulls all three and can run once.
 */
package com.drarevel.school.fragmentsAdmin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class SubscriptionManagerFragment_ViewBinding implements Unbinder {
  private SubscriptionManagerFragment target;

  public SubscriptionManagerFragment_ViewBinding(SubscriptionManagerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // The cast is to TextView, so the view with id fab_classes must be a TextView or a subclass of
    // it, or the lookup throws.
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab_classes, "field 'floatingActionButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionManagerFragment target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNotFound = null;
    target.floatingActionButton = null;
  }
}
