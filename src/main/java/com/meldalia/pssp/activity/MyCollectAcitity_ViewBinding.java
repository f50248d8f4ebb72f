/*
 * Binds MyCollectAcitity's tab container, recycler view, refresh layout and no-result layout by id
 * from a view tree into the activity's fields. A missing view or a view of the wrong type fails at
 * once with an exception that names the field. unbind sets each of these fields and the stored
 * target to null, and calling it a second time throws IllegalStateException.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectAcitity_ViewBinding implements Unbinder {
  private MyCollectAcitity target;

  public MyCollectAcitity_ViewBinding(MyCollectAcitity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectAcitity_ViewBinding(MyCollectAcitity target, View source) {
    this.target = target;

    target.llCollectStatus = Utils.findRequiredViewAsType(source, R.id.ll_collect_status, "field 'llCollectStatus'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectAcitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCollectStatus = null;
    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
