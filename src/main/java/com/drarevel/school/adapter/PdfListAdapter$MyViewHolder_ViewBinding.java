/*
 * Finds a document row's four views by id, casts them to the stated types and stores them in the
 * holder's fields. unbind clears the same fields and may run only once.
 */
package com.drarevel.school.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.school.R;

/**
 * Binds a document row: number, name, open/download button and progress bar.
 */
public class PdfListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PdfListAdapter.MyViewHolder target;

  public PdfListAdapter$MyViewHolder_ViewBinding(PdfListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // field name appears in that error.
    target.sl_no = Utils.findRequiredViewAsType(source, R.id.sl_no, "field 'sl_no'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    // The holder field play_now is filled from the view with id image_video.
    target.play_now = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'play_now'", ImageButton.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PdfListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_no = null;
    target.file_name = null;
    target.play_now = null;
    target.progress_bar = null;
  }
}
