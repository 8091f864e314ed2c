/*
 * Binds WebViewVideoActivity's WebView and progress bar into its fields and sends back-button
 * clicks to getBack() through a debouncing listener. unbind() clears the fields, detaches that
 * listener and releases the activity, and throws if called again.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarevel.school.R;

public class WebViewVideoActivity_ViewBinding implements Unbinder {
  private WebViewVideoActivity target;

  private View view2131296626;

  public WebViewVideoActivity_ViewBinding(WebViewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewVideoActivity_ViewBinding(final WebViewVideoActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the layout lacks a view with the given id, so the layout must contain
    // webview, progress_bar and img_back.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getBack'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progress_bar = null;

    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
