/*
 * Binds the RecyclerView and back button of TransportStudentlistActivity into its fields and
 * routes back-button clicks to back() through a debouncing listener. unbind() clears the fields,
 * detaches the listener and releases the target.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class TransportStudentlistActivity_ViewBinding implements Unbinder {
  private TransportStudentlistActivity target;

  private View view2131296626;

  public TransportStudentlistActivity_ViewBinding(TransportStudentlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransportStudentlistActivity_ViewBinding(final TransportStudentlistActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.studentview, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the img_back field and the click handler. The same view is also
    // stored in view2131296626 so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageButton.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be nulled after this.target is cleared,
    // which makes a second unbind() throw.
    TransportStudentlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_back = null;

    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
