/*
 * Connects Fragment3's view fields to the views found by id in the inflated layout, and clears
 * them again.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  public Fragment3_ViewBinding(Fragment3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // shows up here.
    target.llActiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_active_status, "field 'llActiveStatus'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment3 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.llActiveStatus = null;
    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
