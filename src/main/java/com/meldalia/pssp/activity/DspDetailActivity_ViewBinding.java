/*
 * Finds the four views DspDetailActivity marks with @BindView by id and assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DspDetailActivity_ViewBinding implements Unbinder {
  private DspDetailActivity target;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set before
   * binding.
   */
  public DspDetailActivity_ViewBinding(DspDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DspDetailActivity_ViewBinding(DspDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has a different type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llVideoStatus = Utils.findRequiredViewAsType(source, R.id.ll_video_status, "field 'llVideoStatus'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    DspDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.llVideoStatus = null;
    target.ivBack = null;
  }
}
