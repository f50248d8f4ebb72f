/*
 * A WebView screen driven by two intent extras: initView sets the title and configures the view,
 * and initData loads the url. The progress bar follows the chrome client's progress and hides once
 * loading reaches 100 or the page finishes. The activity passes pause and resume on to the WebView
 * and destroys it on exit.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;

/**
 * Shows the page at the "url" extra under the "title" extra. It calls no API, so it works before
 * login.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_web_view_layout;
    }

    @Override
    public void initView() {
        setTitle_back(getIntent().getStringExtra("title"));
        // JavaScript and DOM storage are turned on so pages that depend on scripts or localStorage
        // still work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar even if progress never reported exactly 100.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar again, so a new navigation brings it back.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity lets it pause its own work while hidden.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
