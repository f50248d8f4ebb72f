/*
 * Butter Knife binding for InviteActivity. It finds the cover-flow pager and the invite button in
 * the given root, which is the window decor view by default, and sends debounced invite clicks to
 * target.onClick. unbind nulls both fields, detaches the click listener and throws
 * IllegalStateException if called a second time.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.meldalia.pssp.widget.gallery.CoverFlowViewPager;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Holds the invite view so unbind can remove the listener, which captures target.
   */
  private View viewTvInvite;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the cover id is missing or the view is not a CoverFlowViewPager.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", CoverFlowViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.tvInvite = null;

    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
  }
}
