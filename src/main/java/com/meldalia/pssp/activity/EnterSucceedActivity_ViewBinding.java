/*
 * Butter Knife binding for EnterSucceedActivity. The constructor looks up eight views in the given
 * root, which is the window decor view by default, and sends debounced clicks on the complete
 * button to target.onClick. unbind nulls every bound field and detaches that listener. It can run
 * only once and throws IllegalStateException on a repeat call.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class EnterSucceedActivity_ViewBinding implements Unbinder {
  private EnterSucceedActivity target;

  /**
   * Only the complete button gets a click listener, so it is the only view kept here for unbind.
   */
  private View viewTvComplete;

  @UiThread
  public EnterSucceedActivity_ViewBinding(EnterSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterSucceedActivity_ViewBinding(final EnterSucceedActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing tv_complete id
    // reports both bindings in its error.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each of these seven lookups throws if its id is absent or has another view class, so the
    // layout must supply all of them with these types.
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvActiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_active_status, "field 'tvActiveStatus'", TextView.class);
    target.tvActiveDate = Utils.findRequiredViewAsType(source, R.id.tv_active_date, "field 'tvActiveDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.tvEnter = null;
    target.tvName = null;
    target.tvNo = null;
    target.ivQrCode = null;
    target.tvActiveStatus = null;
    target.tvActiveDate = null;
    target.tvAddress = null;

    // The listener captures target, so removing it stops the button from keeping the finished
    // activity reachable.
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
