/*
 * Finds a staff row's four views by id, casts them and stores them in the ViewHolder. unbind nulls
 * the same four fields and throws if it is called twice.
 */
package com.drarevel.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Binds a staff row's photo, name, role and the row itself to its ViewHolder.
 */
public class StaffListChatAdpater$ViewHolder_ViewBinding implements Unbinder {
  private StaffListChatAdpater.ViewHolder target;

  public StaffListChatAdpater$ViewHolder_ViewBinding(StaffListChatAdpater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and names the field
    // in its message.
    target.userIV = Utils.findRequiredViewAsType(source, R.id.userIV, "field 'userIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind hits the null
    // check below.
    StaffListChatAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.userNameTV = null;
    target.statusTV = null;
    target.relativeLayout = null;
  }
}
