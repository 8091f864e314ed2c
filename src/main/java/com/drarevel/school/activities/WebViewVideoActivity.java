/*
 * Plays a video by loading the URL from the "URL" extra in a WebView with JavaScript enabled.
 * Links followed from the page open in the same WebView. The loading indicator is hidden two
 * seconds after a page finishes. Back first walks the WebView's history before leaving the
 * activity.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;

public class WebViewVideoActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_video);
        ButterKnife.bind(this);
        try {
            // Loading is shown before the URL is read. With no extras no page loads, so nothing
            // here hides the loader.
            showLoading();
            getBundleData();
        } catch (Exception ex) {
            Log.d("", "");
        }
    }

    @OnClick(R.id.img_back)
    public void getBack() {
        onBackPressed();
    }

    public void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoUrl = bundle.getString("URL");
            webView();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL keeps navigation inside this WebView instead of
            // handing links to another app.
            webview.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on each finished page, including redirects and history steps, and each run
            // schedules its own hide after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 2000);

        }
    }

    private void webView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MyWebViewClient());
        //run video url - url is video url link
        webview.loadUrl(videoUrl);
    }

    @Override
    public void onBackPressed() {
//if there is an history page go to that page else close the activity
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            // When there is no history left, the WebView is hidden and destroyed before the
            // activity handles back.
            webview.setVisibility(View.GONE);
            webview.destroy();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
