/*
 * Binds PointsRulesFragment's progress bar and web view fields to the layout views pb_progress and
 * wv_content, and nulls them on unbind.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class PointsRulesFragment_ViewBinding implements Unbinder {
  private PointsRulesFragment target;

  public PointsRulesFragment_ViewBinding(PointsRulesFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type makes the lookup throw.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PointsRulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
