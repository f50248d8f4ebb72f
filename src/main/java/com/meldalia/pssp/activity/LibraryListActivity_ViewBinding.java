/*
 * Binds LibraryListActivity's view fields to views looked up by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Every lookup is required, so a missing id or a wrong view type throws at bind time.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibraryListActivity_ViewBinding implements Unbinder {
  private LibraryListActivity target;

  public LibraryListActivity_ViewBinding(LibraryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibraryListActivity_ViewBinding(LibraryListActivity target, View source) {
    this.target = target;

    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llActiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_active_status, "field 'llActiveStatus'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LibraryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above instead
    // of running twice.
    this.target = null;

    target.flSearch = null;
    target.rlv = null;
    target.srl = null;
    target.llActiveStatus = null;
    target.hsv = null;
    target.ic_no_result = null;
  }
}
