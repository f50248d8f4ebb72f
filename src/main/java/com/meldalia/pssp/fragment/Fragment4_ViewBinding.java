/*
 * Connects Fragment4 to the views of its inflated layout and routes their clicks back to it. The
 * constructor looks up each view by id under source and stores it in a Fragment4 field. For
 * sixteen of those views it also installs a debouncing listener that forwards to target.onClick,
 * and keeps the view in a private field. unbind() reverses this once: it drops the target, nulls
 * every view field on it, then detaches and forgets each listener view. A second call to unbind()
 * throws.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * An instance serves one bind and unbind cycle for one Fragment4 and one view tree.
 */
public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a repeated call.
   */
  private Fragment4 target;

  /**
   * Each *ClickView field keeps the plain view whose listener was set, so unbind() can still reach
   * it after the matching field on the target has been nulled.
   */
  private View rlInfoClickView;

  private View llSignInClickView;

  private View tvMyIntegralToClickView;

  private View tvMyLvToClickView;

  private View tvOrderClickView;

  private View tvColloctClickView;

  private View tvGzClickView;

  private View tvReserveClickView;

  private View tvActiveClickView;

  private View tvInviteClickView;

  private View tvMessageClickView;

  private View tvModityClickView;

  private View tvSuggestionClickView;

  private View tvCacheClickView;

  private View tvServiceClickView;

  private View tvSetClickView;

  /**
   * Every lookup is required: a missing id or a view of another type makes the ButterKnife helper
   * throw, naming the field from the quoted description, so source must contain all twenty-two
   * ids.
   */
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result that is cast into the target
    // field and also kept for its listener.
    View view;
    // The first four views are display only and get no listener.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvLvSmall = Utils.findRequiredViewAsType(source, R.id.tv_lv_small, "field 'tvLvSmall'", TextView.class);
    // Clickable views are found untyped first and then cast, because the listener and the
    // *ClickView field need the plain View while the target field needs the concrete type.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onClick'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoClickView = view;
    // Every clickable view forwards to the same target.onClick(v), so Fragment4 has to tell them
    // apart by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so the view keeps the fragment reachable until unbind()
        // removes this listener.
        target.onClick(v);
      }
    });
    // The same four steps repeat for each clickable view below: find, cast into the target field,
    // remember, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'llSignIn' and method 'onClick'");
    target.llSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    llSignInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvMyIntegral and tvMyLv are bound for display only; the clickable views are their *To
    // neighbours.
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_integral_to, "field 'tvMyIntegralTo' and method 'onClick'");
    target.tvMyIntegralTo = Utils.castView(view, R.id.tv_my_integral_to, "field 'tvMyIntegralTo'", TextView.class);
    tvMyIntegralToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMyLv = Utils.findRequiredViewAsType(source, R.id.tv_my_lv, "field 'tvMyLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_lv_to, "field 'tvMyLvTo' and method 'onClick'");
    target.tvMyLvTo = Utils.castView(view, R.id.tv_my_lv_to, "field 'tvMyLvTo'", TextView.class);
    tvMyLvToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_colloct, "field 'tvColloct' and method 'onClick'");
    target.tvColloct = Utils.castView(view, R.id.tv_colloct, "field 'tvColloct'", TextView.class);
    tvColloctClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onClick'");
    target.tvGz = Utils.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    tvGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClick'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onClick'");
    target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
    tvActiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modity, "field 'tvModity' and method 'onClick'");
    target.tvModity = Utils.castView(view, R.id.tv_modity, "field 'tvModity'", TextView.class);
    tvModityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "field 'tvSuggestion' and method 'onClick'");
    target.tvSuggestion = Utils.castView(view, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    tvSuggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onClick'");
    target.tvCache = Utils.castView(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
    tvCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable view: rlInfo through tvSet make sixteen listeners, matching the
    // sixteen removals in unbind().
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view references and listeners, and may run at most once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fields are nulled through
    // the copy.
    Fragment4 target = this.target;
    // A second call finds null here and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-two fields lets the old view tree be released while the fragment lives
    // on. Any Fragment4 code that reads these fields after unbind() sees null.
    target.rivHead = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvLvSmall = null;
    target.rlInfo = null;
    target.llSignIn = null;
    target.tvMyIntegral = null;
    target.tvMyIntegralTo = null;
    target.tvMyLv = null;
    target.tvMyLvTo = null;
    target.tvOrder = null;
    target.tvColloct = null;
    target.tvGz = null;
    target.tvReserve = null;
    target.tvActive = null;
    target.tvInvite = null;
    target.tvMessage = null;
    target.tvModity = null;
    target.tvSuggestion = null;
    target.tvCache = null;
    target.tvService = null;
    target.tvSet = null;

    // Listeners are removed through the remembered views, not the target fields, because those
    // were nulled above. Removing each one breaks that listener's reference from the view to the
    // fragment.
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
    llSignInClickView.setOnClickListener(null);
    llSignInClickView = null;
    tvMyIntegralToClickView.setOnClickListener(null);
    tvMyIntegralToClickView = null;
    tvMyLvToClickView.setOnClickListener(null);
    tvMyLvToClickView = null;
    tvOrderClickView.setOnClickListener(null);
    tvOrderClickView = null;
    tvColloctClickView.setOnClickListener(null);
    tvColloctClickView = null;
    tvGzClickView.setOnClickListener(null);
    tvGzClickView = null;
    tvReserveClickView.setOnClickListener(null);
    tvReserveClickView = null;
    tvActiveClickView.setOnClickListener(null);
    tvActiveClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    tvModityClickView.setOnClickListener(null);
    tvModityClickView = null;
    tvSuggestionClickView.setOnClickListener(null);
    tvSuggestionClickView = null;
    tvCacheClickView.setOnClickListener(null);
    tvCacheClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    tvSetClickView.setOnClickListener(null);
    tvSetClickView = null;
  }
}
