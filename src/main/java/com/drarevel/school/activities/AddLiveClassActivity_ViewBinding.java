/*
 * Connects AddLiveClassActivity's annotated fields and click handlers to views in its layout, and
 * undoes the connection in unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument constructor looks up each view, assigns the four text fields, and
 * gives the two date fields, the back image and the send button debouncing listeners that call
 * FromDate, ToDate, imageBackButton and btn_send. The four view fields keep these clicked views so
 * unbind can detach their listeners.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class AddLiveClassActivity_ViewBinding implements Unbinder {
  private AddLiveClassActivity target;

  private View view7f090185;

  private View view7f090186;

  private View view7f090172;

  private View view7f090079;

  @UiThread
  public AddLiveClassActivity_ViewBinding(AddLiveClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLiveClassActivity_ViewBinding(final AddLiveClassActivity target, View source) {
    this.target = target;

    View view;
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    // One lookup serves both the lc_end_date field and its click handler, so the same view is
    // cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.lc_end_date, "field 'lc_end_date' and method 'ToDate'");
    target.lc_end_date = Utils.castView(view, R.id.lc_end_date, "field 'lc_end_date'", TextView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc_from_date, "field 'lc_from_date' and method 'FromDate'");
    target.lc_from_date = Utils.castView(view, R.id.lc_from_date, "field 'lc_from_date'", TextView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FromDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'btn_send'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLiveClassActivity target = this.target;
    // A cleared target marks the binding as already undone, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
    target.remarks = null;
    target.lc_end_date = null;
    target.lc_from_date = null;

    // Removing the listeners stops clicks from calling into the activity after its fields have
    // been nulled.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
