/*
 * Connects AssignmentDetailStaff's annotated view fields and its Back and Send click handlers to
 * the views of its layout, and undoes those links in unbind. Both views that carry click handlers
 * are kept so their listeners can be cleared later.
 */
package com.drarevel.school.activityStaff;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AssignmentDetailStaff_ViewBinding implements Unbinder {
  private AssignmentDetailStaff target;

  private View viewImgBack;

  private View viewButtonSend;

  public AssignmentDetailStaff_ViewBinding(AssignmentDetailStaff target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AssignmentDetailStaff_ViewBinding(final AssignmentDetailStaff target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has a different type; the description string names
    // the field in the error message.
    target.textSectionName = Utils.findRequiredViewAsType(source, R.id.text_sectionname, "field 'textSectionName'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Back'");
    viewImgBack = view;
    // The debouncing listener wraps the handler so repeated quick taps are filtered before Back
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_send, "method 'Send'");
    viewButtonSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Send(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssignmentDetailStaff target = this.target;
    // unbind works only once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSectionName = null;
    target.recycler_view = null;
    target.tvNotFound = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewButtonSend.setOnClickListener(null);
    viewButtonSend = null;
  }
}
