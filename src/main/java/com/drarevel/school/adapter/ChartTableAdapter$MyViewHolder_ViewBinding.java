/*
 * Connects the receipt row's download icon to the holder's onDownloadClick and removes that link
 * again on unbind. The constructor finds the required img_Download view and gives it a debouncing
 * click listener. unbind throws if the bindings were already cleared, then drops the holder and
 * detaches the listener.
 */
package com.drarevel.school.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class ChartTableAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChartTableAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View view7f090171;

  public ChartTableAdapter$MyViewHolder_ViewBinding(ChartTableAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Download, "method 'onDownloadClick'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
