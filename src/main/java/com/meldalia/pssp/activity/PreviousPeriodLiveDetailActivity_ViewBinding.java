/*
 * Butter Knife binding for PreviousPeriodLiveDetailActivity. The constructor finds seven views in
 * the given root, which is the window's decor view by default, and casts them into the activity's
 * fields. Clicks on the back, follow and share views go to the activity's single onClick through
 * debouncing listeners. The binding keeps its own references to those three clickable views, so
 * unbind can detach their listeners after it has cleared the activity's fields.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class PreviousPeriodLiveDetailActivity_ViewBinding implements Unbinder {
  private PreviousPeriodLiveDetailActivity target;

  /**
   * These three references are held apart from the activity's fields because unbind nulls those
   * fields first and still needs the views to remove their listeners.
   */
  private View ivBackView;

  private View tvAddFocusView;

  private View ivShareView;

  public PreviousPeriodLiveDetailActivity_ViewBinding(PreviousPeriodLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviousPeriodLiveDetailActivity_ViewBinding(final PreviousPeriodLiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RadiusImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tv_add_focus' and method 'onClick'");
    target.tv_add_focus = Utils.castView(view, R.id.tv_add_focus, "field 'tv_add_focus'", TextView.class);
    tvAddFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_audience = Utils.findRequiredViewAsType(source, R.id.tv_audience, "field 'tv_audience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviousPeriodLiveDetailActivity target = this.target;
    // A second unbind is rejected, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mVideoView = null;
    target.riv_head = null;
    target.tv_name = null;
    target.tv_add_focus = null;
    target.tv_audience = null;
    target.iv_share = null;

    // Each listener is an anonymous class that captures target, so detaching it stops the views
    // from holding on to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddFocusView.setOnClickListener(null);
    tvAddFocusView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
