/*
 * Finds five views of LiveClassStaffActivity in a root view and wires two clicks. The floating
 * send button calls button_send(), which opens the add-live-class screen, and the back image calls
 * imageBackButton(). The send button is both a field and a click target, so it is found once and
 * then cast, whereas the back image gets no field. Both clicked views are kept here so that
 * unbind() can detach their listeners after nulling the fields; a second unbind() throws.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drarevel.school.R;

public class LiveClassStaffActivity_ViewBinding implements Unbinder {
  private LiveClassStaffActivity target;

  private View view2131361865;

  private View view2131361898;

  public LiveClassStaffActivity_ViewBinding(LiveClassStaffActivity target) {
    // Relies on the content view already being set, because the decor view is searched for every
    // required id.
    this(target, target.getWindow().getDecorView());
  }

  public LiveClassStaffActivity_ViewBinding(final LiveClassStaffActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.headingliveclass = Utils.findRequiredViewAsType(source, R.id.headingliveclass, "field 'headingliveclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_send, "field 'button_send' and method 'button_send'");
    // castView fails the binding if the view with this id is not a FloatingActionButton.
    target.button_send = Utils.castView(view, R.id.button_send, "field 'button_send'", FloatingActionButton.class);
    view2131361865 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap starts
    // AddLiveClassActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_send();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imageBackButton'");
    view2131361898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    LiveClassStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tvNotFound = null;
    target.tvName = null;
    target.headingliveclass = null;
    target.button_send = null;

    // Both listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
  }
}
