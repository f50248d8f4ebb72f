/*
 * Binds PointsDetailsFragment's three view fields by id from the inflated layout and clears them
 * again on unbind.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PointsDetailsFragment_ViewBinding implements Unbinder {
  private PointsDetailsFragment target;

  public PointsDetailsFragment_ViewBinding(PointsDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all three.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsDetailsFragment target = this.target;
    // unbind works once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
