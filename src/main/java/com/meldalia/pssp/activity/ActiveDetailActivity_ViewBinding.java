/*
 * Connects the event detail screen's views: nine fields are looked up in the activity's view tree
 * and assigned, and the sign-up text also gets a debounced listener calling the no-argument
 * onClick. unbind nulls all nine fields, detaches that one listener and forgets the target.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  private View tvStopActiveView;

  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not of the stated type, and the quoted
    // field name goes into that error message.
    target.tvSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_num, "field 'tvSignUpNum'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvActiveLocation = Utils.findRequiredViewAsType(source, R.id.tv_active_location, "field 'tvActiveLocation'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_stop_active, "field 'tvStopActive' and method 'onClick'");
    target.tvStopActive = Utils.castView(view, R.id.tv_stop_active, "field 'tvStopActive'", TextView.class);
    // Kept so unbind can remove the listener after the target's field is nulled.
    tvStopActiveView = view;
    // Repeated taps are dropped until the debouncing listener's main-thread reset runs, so a
    // double tap opens EnterActiveActivity at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvActiveStartDate = Utils.findRequiredViewAsType(source, R.id.tv_active_start_date, "field 'tvActiveStartDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUpNum = null;
    target.tvEndDate = null;
    target.tvActiveLocation = null;
    target.llStatus = null;
    target.iv = null;
    target.tvStopActive = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvActiveStartDate = null;

    tvStopActiveView.setOnClickListener(null);
    tvStopActiveView = null;
  }
}
