/*
 * Connects LivePersonDetailActivity's annotated fields and its follow-button click to views found
 * under a root view, and undoes that on unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one accepts any root. The follow button is
 * also kept in its own field so that unbind can detach its listener.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class LivePersonDetailActivity_ViewBinding implements Unbinder {
  private LivePersonDetailActivity target;

  private View tvAddFocusView;

  public LivePersonDetailActivity_ViewBinding(LivePersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePersonDetailActivity_ViewBinding(final LivePersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has the wrong class. The quoted text
    // names the field in that failure.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onClick'");
    target.tvAddFocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'", TextView.class);
    tvAddFocusView = view;
    // The debouncing listener collapses rapid repeated clicks before onClick runs, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llVideoStatus = Utils.findRequiredViewAsType(source, R.id.ll_video_status, "field 'llVideoStatus'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePersonDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddFocus = null;
    target.llVideoStatus = null;
    target.rlv = null;
    target.srl = null;
    target.rivHead = null;
    target.tvContent = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvAddFocusView.setOnClickListener(null);
    tvAddFocusView = null;
  }
}
