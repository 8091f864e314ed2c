/*
 * Assigns the recycler_view and tvNotFound fields and routes img_back clicks to getBack(). No
 * field is bound for img_back. unbind clears both fields and detaches the listener.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class TextBookElearningActivity_ViewBinding implements Unbinder {
  private TextBookElearningActivity target;

  private View view7f090172;

  public TextBookElearningActivity_ViewBinding(TextBookElearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextBookElearningActivity_ViewBinding(final TextBookElearningActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    // The view is required for the click binding only, so it is kept in view7f090172 for unbind
    // rather than assigned to the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getBack'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  public void unbind() {
    TextBookElearningActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
