/*
 * Binds LibraryListSearchActivity's view fields by id and wires the search button to the
 * activity's onClick through a DebouncingOnClickListener. The one-argument constructor binds
 * against the window's decor view. The button view is also kept in tvSearchListenerView, so unbind
 * can still detach its listener after the target's fields are nulled. unbind clears target first,
 * so a second call throws IllegalStateException.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibraryListSearchActivity_ViewBinding implements Unbinder {
  private LibraryListSearchActivity target;

  private View tvSearchListenerView;

  public LibraryListSearchActivity_ViewBinding(LibraryListSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibraryListSearchActivity_ViewBinding(final LibraryListSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    // The view is looked up once and used both for the tvSearch field and for the click listener.
    // The error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchListenerView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs on
    // the main thread, so rapid taps start one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LibraryListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearchClear = null;
    target.tvSearch = null;
    target.rlv = null;
    target.srl = null;
    target.ic_no_result = null;

    // Reached through this binding's own reference, because target.tvSearch is already null at
    // this point.
    tvSearchListenerView.setOnClickListener(null);
    tvSearchListenerView = null;
  }
}
