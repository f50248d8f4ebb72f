/*
 * Connects MyIntegralActivity's view fields to the views in its layout by id and routes clicks on
 * the detail text to the activity's onClick. The one-argument constructor searches the activity's
 * decor view. unbind clears the fields and the listener, and may run only once.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  private View viewTvIntegralDetail;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_num, "field 'tvMyIntegralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onClick'");
    target.tvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    viewTvIntegralDetail = view;
    // The debouncing listener filters repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlvSignDay = Utils.findRequiredViewAsType(source, R.id.rlv_sign_day, "field 'rlvSignDay'", RecyclerView.class);
    target.rlvTask = Utils.findRequiredViewAsType(source, R.id.rlv_task, "field 'rlvTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyIntegralNum = null;
    target.tvIntegralDetail = null;
    target.rlvSignDay = null;
    target.rlvTask = null;

    // The view is kept in its own field so its listener can still be removed after the activity's
    // field is nulled above.
    viewTvIntegralDetail.setOnClickListener(null);
    viewTvIntegralDetail = null;
  }
}
