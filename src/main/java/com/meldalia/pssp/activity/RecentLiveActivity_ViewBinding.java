/*
 * Binds the recent-live activity's grid, refresh layout and no-result view, taking them from the
 * decor view or from a given source view. Each lookup is required, so a layout missing one of
 * these ids fails when binding rather than later. unbind nulls the three fields and may run only
 * once.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecentLiveActivity_ViewBinding implements Unbinder {
  private RecentLiveActivity target;

  public RecentLiveActivity_ViewBinding(RecentLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentLiveActivity_ViewBinding(RecentLiveActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above.
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
