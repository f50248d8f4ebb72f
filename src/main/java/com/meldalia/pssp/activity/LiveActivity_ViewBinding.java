/*
 * Binds LiveActivity's view fields by id, including an SVGA animation view. Clicks on the back
 * button and the go-home text are routed to the activity's onClick(View), which receives the
 * clicked view so one handler can tell the two apart. The one-argument constructor binds against
 * the window's decor view. Both clickable views are held here so unbind can detach their listeners
 * after nulling every field. unbind clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View ivBackListenerView;

  private View tvToHomeListenerView;

  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a wrong view type throws at that line, so the fields
   * after it stay unset.
   */
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llLiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_live_status, "field 'llLiveStatus'", LinearLayout.class);
    // Looked up once, then cast for the ivBack field and given the click listener. The error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick gets ivBack here and can branch on its id.
        target.onClick(p0);
      }
    });
    target.mSVGAKninghtood = Utils.findRequiredViewAsType(source, R.id.mSVGAKninghtood, "field 'mSVGAKninghtood'", SVGAImageView.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    target.llLiveEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_end, "field 'llLiveEnd'", LinearLayout.class);
    // Same pattern for tvToHome. Its clicks reach the same onClick with this view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onClick'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    tvToHomeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNotLive = Utils.findRequiredViewAsType(source, R.id.rl_not_live, "field 'rlNotLive'", RelativeLayout.class);
    target.ivNotLiveLogo = Utils.findRequiredViewAsType(source, R.id.iv_not_live_logo, "field 'ivNotLiveLogo'", ImageView.class);
    target.tvTipMessage = Utils.findRequiredViewAsType(source, R.id.tv_tip_message, "field 'tvTipMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
    target.llLiveStatus = null;
    target.ivBack = null;
    target.mSVGAKninghtood = null;
    target.tvPeoples = null;
    target.llLiveEnd = null;
    target.tvToHome = null;
    target.rlNotLive = null;
    target.ivNotLiveLogo = null;
    target.tvTipMessage = null;

    // The listener views are kept apart from the target's fields, which are already null here, so
    // they can still be reached to detach their listeners.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    tvToHomeListenerView.setOnClickListener(null);
    tvToHomeListenerView = null;
  }
}
