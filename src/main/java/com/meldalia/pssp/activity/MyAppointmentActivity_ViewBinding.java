/*
 * Looks up MyAppointmentActivity's recycler view, refresh layout and no-result layout by id in the
 * given view tree and stores them in the activity's fields. A missing view or a wrong type fails
 * with an exception that names the field. unbind sets those fields and the target to null, and a
 * second call throws.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAppointmentActivity_ViewBinding implements Unbinder {
  private MyAppointmentActivity target;

  public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;
  }
}
