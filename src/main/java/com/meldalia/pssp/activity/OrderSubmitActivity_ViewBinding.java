/*
 * Wires the order-submission screen's views into an OrderSubmitActivity and sends clicks on five
 * of them to its single onClick(View) handler. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor takes any root, finds each view by
 * id, casts it to the field's type and assigns it straight into the activity's fields. unbind()
 * may run only once: it clears the target, nulls every bound field and removes the listeners it
 * attached.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets this to null so that a second unbind() call can be
   * detected.
   */
  private OrderSubmitActivity target;

  /**
   * The views that carry a click listener are also kept here, so unbind() can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View addAddressClickView;

  private View addressClickView;

  private View minusClickView;

  private View addClickView;

  private View payClickView;

  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // The decor view is the root of the whole window, so ids from the layout passed to
    // setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent under source, so a
    // layout/field mismatch shows up at bind time rather than as a null later. The text names both
    // the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    addAddressClickView = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id. The
    // debouncing base class drops a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RadiusImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductFormat = Utils.findRequiredViewAsType(source, R.id.tv_product_format, "field 'tvProductFormat'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onClick'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    minusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etNum is checked as a TextView, so the layout view only needs to be a TextView or one of its
    // subclasses.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProductNomey = Utils.findRequiredViewAsType(source, R.id.tv_product_nomey, "field 'tvProductNomey'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // A second unbind() call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to the views after unbinding.
    target.tvAddAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.rivPic = null;
    target.tvProductTitle = null;
    target.tvProductFormat = null;
    target.tvProductNum = null;
    target.tvMinus = null;
    target.etNum = null;
    target.tvAdd = null;
    target.tvProductNomey = null;
    target.tvMoney = null;
    target.tvPay = null;

    // The anonymous listeners capture target, so removing them cuts the path from the views back
    // to the activity.
    addAddressClickView.setOnClickListener(null);
    addAddressClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    minusClickView.setOnClickListener(null);
    minusClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
