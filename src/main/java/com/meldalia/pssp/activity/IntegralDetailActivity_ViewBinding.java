/*
 * Butter Knife binding for IntegralDetailActivity. It looks up the tab row and the fragment
 * container in the given root, which is the window decor view by default. unbind nulls both fields
 * once and throws IllegalStateException if called again. There are no click bindings, so no
 * listener needs removing.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or the view is not of the declared layout class.
    target.llVideoStatus = Utils.findRequiredViewAsType(source, R.id.ll_video_status, "field 'llVideoStatus'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout_, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVideoStatus = null;
    target.contentLayout = null;
  }
}
