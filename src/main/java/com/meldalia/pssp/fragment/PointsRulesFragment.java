/*
 * Shows the points rules page in a WebView inside its tab, with a progress bar that follows the
 * load. initView wires the WebView's clients, initData then loads the page from the backend
 * address, and onDestroyView destroys the WebView when the fragment's view goes.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.http.URLContacts;

/**
 * Points rules tab of IntegralDetailActivity: the rules page served by the backend.
 */
public class PointsRulesFragment extends BaseFragment {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView webView;

    /**
     * Returns a new fragment with no arguments, since the page address is fixed.
     */
    public static PointsRulesFragment getIntense() {
        return new PointsRulesFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_points_rules_layout;
    }

    @Override
    protected void initView() {
        // Either callback can hide the bar: the page finishing or the progress reaching 100.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar again, so a new load brings it back.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(URLContacts.BASE_URL + "page/points_rules.html");
    }

    @Override
    public void onDestroyView() {
        // After destroy the WebView must not be used again.
        webView.destroy();
        super.onDestroyView();
    }
}
