/*
 * Connects TransportFragmentAdmin to its layout. The constructor finds the three required text
 * views by id, stores them in the fragment's fields and attaches click listeners that call the
 * matching handlers. unbind undoes this by clearing the fields and listeners, and it may be called
 * only once per binding.
 */
package com.drarevel.school.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class TransportFragmentAdmin_ViewBinding implements Unbinder {
  private TransportFragmentAdmin target;

  private View routewisedetailView;

  private View areawisedetailView;

  private View classwisedetailView;

  public TransportFragmentAdmin_ViewBinding(final TransportFragmentAdmin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.routewisedetail, "field 'routewisedetail' and method 'routewisedetail1'");
    // castView checks that the view is a TextView before it is assigned to the fragment's field.
    target.routewisedetail = Utils.castView(view, R.id.routewisedetail, "field 'routewisedetail'", TextView.class);
    // The view is kept so that unbind can detach its listener later.
    routewisedetailView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // clicks are enabled again, so a quick double tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.routewisedetail1();
      }
    });
    view = Utils.findRequiredView(source, R.id.areawisedetail, "field 'areawisedetail' and method 'areawisedetail'");
    target.areawisedetail = Utils.castView(view, R.id.areawisedetail, "field 'areawisedetail'", TextView.class);
    areawisedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areawisedetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.classwisedetail, "field 'classwisedetail' and method 'classwisedetail'");
    target.classwisedetail = Utils.castView(view, R.id.classwisedetail, "field 'classwisedetail'", TextView.class);
    classwisedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classwisedetail();
      }
    });
  }

  @Override
  public void unbind() {
    TransportFragmentAdmin target = this.target;
    // A second call finds target null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routewisedetail = null;
    target.areawisedetail = null;
    target.classwisedetail = null;

    // Removing the listeners drops the references that lead from the views back to the fragment.
    routewisedetailView.setOnClickListener(null);
    routewisedetailView = null;
    areawisedetailView.setOnClickListener(null);
    areawisedetailView = null;
    classwisedetailView.setOnClickListener(null);
    classwisedetailView = null;
  }
}
