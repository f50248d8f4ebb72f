/*
 * Assigns the tv_exit and tv_about text views of a SettingActivity from the source view. Both get
 * debounced listeners that pass the clicked view to onClick(View). unbind() nulls the two fields,
 * removes the listeners and throws if called again.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

/**
 * Binds tv_exit and tv_about, both clicks going to
 * onClick(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvExitView;

  private View tvAboutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming tv_exit if the layout lacks the id, and castView does
    // the same when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onClick'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    // Kept so unbind() can reach the view after target.tv_exit is nulled.
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which must tell the two views apart by the one
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about' and method 'onClick'");
    target.tv_about = Utils.castView(view, R.id.tv_about, "field 'tv_about'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared just below, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exit = null;
    target.tv_about = null;

    // Removing the listeners drops their references to the activity.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
