/*
 * Assigns a ClearCacheActivity's cache size text and clear button from the layout and sends the
 * button's debounced clicks to its onClick(). unbind() clears both fields and the listener, and
 * throws if called a second time.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

/**
 * Binds the size text and the clear button, whose click
 * goes to onClick().
 */
public class ClearCacheActivity_ViewBinding implements Unbinder {
  private ClearCacheActivity target;

  private View tvClearView;

  public ClearCacheActivity_ViewBinding(ClearCacheActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    // Held apart from target.tvClear because unbind() nulls that field before detaching the
    // listener.
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClearCacheActivity target = this.target;
    // target is nulled right after this check, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheSize = null;
    target.tvClear = null;

    // Detaching the listener breaks its reference back to the activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
