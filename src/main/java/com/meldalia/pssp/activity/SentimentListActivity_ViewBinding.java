/*
 * Binds the sentiment list activity's list, refresh layout and no-result view from the decor view
 * or a given source view. Each lookup is required, so a layout missing one of these ids fails when
 * binding. unbind nulls the three fields, and it can run only once because it clears target first.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SentimentListActivity_ViewBinding implements Unbinder {
  private SentimentListActivity target;

  public SentimentListActivity_ViewBinding(SentimentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SentimentListActivity_ViewBinding(SentimentListActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SentimentListActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
