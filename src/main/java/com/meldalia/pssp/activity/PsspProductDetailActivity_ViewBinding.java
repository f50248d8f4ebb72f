/*
 * Binds the product detail activity's views to its fields and sends clicks on the back and buy
 * views to its onClick. The one-argument constructor uses the window's decor view as the source,
 * so it must run after the content view is set. Each Butterknife required lookup throws, using the
 * given description, when an id is missing or has the wrong type. unbind reverses all of this
 * once.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class PsspProductDetailActivity_ViewBinding implements Unbinder {
  private PsspProductDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener it set on this view.
   */
  private View viewIvBack;

  private View viewTvBuy;

  public PsspProductDetailActivity_ViewBinding(PsspProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PsspProductDetailActivity_ViewBinding(final PsspProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice111 = Utils.findRequiredViewAsType(source, R.id.tv_price_1_1_1, "field 'tvPrice111'", TextView.class);
    target.tvShipDate = Utils.findRequiredViewAsType(source, R.id.tv_ship_date, "field 'tvShipDate'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.rlvProductDetail = Utils.findRequiredViewAsType(source, R.id.rlv_product_detail, "field 'rlvProductDetail'", RecyclerView.class);
    // tv_buy is looked up as a plain view first, because the same instance both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PsspProductDetailActivity target = this.target;
    // Clearing target below makes a second unbind call fail here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPrice111 = null;
    target.tvShipDate = null;
    target.tvFare = null;
    target.rlvProductDetail = null;
    target.tvBuy = null;
    target.ivGoodsPic = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
