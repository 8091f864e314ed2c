/*
 * Finds the four views of a conversation row (name, last message, time, photo) in the source view
 * and stores them on ChatAdapater.ViewHolder; unbind clears those fields again.
 */
package com.drarevel.school.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a conversation row's name, last message, time and photo to its ViewHolder.
 */
public class ChatAdapater$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapater.ViewHolder target;

  public ChatAdapater$ViewHolder_ViewBinding(ChatAdapater.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, quoting the
    // field description in the error.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.messageTV, "field 'messageTV'", TextView.class);
    target.lastMessageTimeTV = Utils.findRequiredViewAsType(source, R.id.lastMessageTimeTV, "field 'lastMessageTimeTV'", TextView.class);
    target.userIV = Utils.findRequiredViewAsType(source, R.id.userIV, "field 'userIV'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapater.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.messageTV = null;
    target.lastMessageTimeTV = null;
    target.userIV = null;
  }
}
