/*
 * Binds MyLvActivity's level, points, image and layout fields to views found by id. Clicks on the
 * level row and the gift row both go to the activity's single onClick(View). The one-argument
 * constructor searches the activity's decor view. unbind nulls every bound field, detaches both
 * click listeners, and throws if it is called twice.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MyLvActivity_ViewBinding implements Unbinder {
  private MyLvActivity target;

  private View viewRlLv;

  private View viewRlGift;

  @UiThread
  public MyLvActivity_ViewBinding(MyLvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLvActivity_ViewBinding(final MyLvActivity target, View source) {
    this.target = target;

    View view;
    target.tvStarLv = Utils.findRequiredViewAsType(source, R.id.tv_star_lv, "field 'tvStarLv'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvEndLv = Utils.findRequiredViewAsType(source, R.id.tv_end_lv, "field 'tvEndLv'", TextView.class);
    target.tvIntegralNow = Utils.findRequiredViewAsType(source, R.id.tv_integral_now, "field 'tvIntegralNow'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'tvIntegralTotal'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, and castView then checks the
    // view's type. The raw view is kept so that its listener can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rl_lv, "field 'rlLv' and method 'onClick'");
    target.rlLv = Utils.castView(view, R.id.rl_lv, "field 'rlLv'", RelativeLayout.class);
    viewRlLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can tell the two rows apart by id.
        target.onClick(p0);
      }
    });
    // iv and iv1 are bound as plain fields with no listener.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gift, "field 'rlGift' and method 'onClick'");
    target.rlGift = Utils.castView(view, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    viewRlGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvStarLv = null;
    target.tvIntegral = null;
    target.tvEndLv = null;
    target.tvIntegralNow = null;
    target.tvIntegralNum = null;
    target.tvIntegralTotal = null;
    target.iv = null;
    target.rlLv = null;
    target.iv1 = null;
    target.rlGift = null;
    target.rivHead = null;
    target.tvLv = null;

    // Listeners are removed through the stored views, not through the activity fields, which are
    // already null at this point.
    viewRlLv.setOnClickListener(null);
    viewRlLv = null;
    viewRlGift.setOnClickListener(null);
    viewRlGift = null;
  }
}
