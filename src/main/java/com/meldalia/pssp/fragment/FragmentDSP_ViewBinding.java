/*
 * Binds FragmentDSP's grid and refresh layout by id from its inflated view, and clears them in
 * unbind(), which may run only once.
 */
package com.meldalia.pssp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDSP_ViewBinding implements Unbinder {
  private FragmentDSP target;

  public FragmentDSP_ViewBinding(FragmentDSP target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or the wrong view type throws during construction.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDSP target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
  }
}
