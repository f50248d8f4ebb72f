/*
 * Binds PaySuccessActivity's amount label and its two button labels by id. It attaches one
 * debounced click listener to each button, and both forward to the activity's onClick(View). The
 * two clicked views are kept in fields so that unbind(), which may run only once, can remove the
 * listeners after nulling the activity's fields.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept only so unbind() can remove the listener. The activity's own field for this view is
   * nulled first.
   */
  private View backHomeClickView;

  private View toOrderClickView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view covers the whole window, so the content layout's ids are searched from there.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    backHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_order, "field 'tvToOrder' and method 'onClick'");
    target.tvToOrder = Utils.castView(view, R.id.tv_to_order, "field 'tvToOrder'", TextView.class);
    toOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind() throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBackHome = null;
    target.tvToOrder = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    backHomeClickView.setOnClickListener(null);
    backHomeClickView = null;
    toOrderClickView.setOnClickListener(null);
    toOrderClickView = null;
  }
}
