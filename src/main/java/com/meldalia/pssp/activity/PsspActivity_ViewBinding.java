/*
 * Butter Knife binding for PsspActivity. The constructor finds the list, the refresh layout and
 * the no-result view in the given root, which is the decor view by default, and assigns them to
 * the activity's fields. unbind nulls those fields and throws if it is called a second time.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PsspActivity_ViewBinding implements Unbinder {
  private PsspActivity target;

  public PsspActivity_ViewBinding(PsspActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PsspActivity_ViewBinding(PsspActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PsspActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
