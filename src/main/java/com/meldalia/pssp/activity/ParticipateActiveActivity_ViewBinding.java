/*
 * Assigns the list, the refresh layout and the empty-result view of ParticipateActiveActivity into
 * its fields by id, and nulls them again in unbind(). No click listeners are attached. Binding
 * fails if any of the three ids is absent under the given root.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ParticipateActiveActivity_ViewBinding implements Unbinder {
  private ParticipateActiveActivity target;

  public ParticipateActiveActivity_ViewBinding(ParticipateActiveActivity target) {
    // Uses the window's decor view as the root, so the ids from the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ParticipateActiveActivity_ViewBinding(ParticipateActiveActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParticipateActiveActivity target = this.target;
    // The first unbind() clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
