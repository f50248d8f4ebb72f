/*
 * Looks up the reservation screen's views under a given root and stores them in the activity's
 * package-visible fields. Clicks on five of them are routed to the activity's single onClick
 * method. The constructors do all the binding at once, in layout-lookup order. unbind later undoes
 * it by nulling every field it set and detaching each click listener it attached, and it may run
 * only once per binding.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class LiveReservationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks a released binding, which is
   * what makes a second unbind throw.
   */
  private LiveReservationActivity target;

  /**
   * The viewX fields keep the clicked views only so unbind can remove their listeners, because the
   * matching target fields are nulled before that step.
   */
  private View viewRivHead;

  private View viewIvBack;

  private View viewTvReserve;

  private View viewTvAddFocus;

  private View viewLlLiveReservationLive;

  public LiveReservationActivity_ViewBinding(LiveReservationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveReservationActivity_ViewBinding(final LiveReservationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception quoting the description string if the id is absent
    // from the layout, and castView fails if the view found is not a RadiusImageView.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
    viewRivHead = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onClick once. Each listener passes the clicked
    // view, so onClick can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onClick'");
    target.tvAddFocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'", TextView.class);
    viewTvAddFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_coming_soon, "field 'tvComingSoon'", TextView.class);
    target.rlR1 = Utils.findRequiredViewAsType(source, R.id.rl_r1, "field 'rlR1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_live_reservation_live, "field 'llLiveReservationLive' and method 'onClick'");
    target.llLiveReservationLive = Utils.castView(view, R.id.ll_live_reservation_live, "field 'llLiveReservationLive'", LinearLayout.class);
    viewLlLiveReservationLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClick'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    viewTvReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveReservationActivity target = this.target;
    // Reading the target and nulling it at once makes a repeated unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvAddFocus = null;
    target.ivBack = null;
    target.tvComingSoon = null;
    target.rlR1 = null;
    target.llLiveReservationLive = null;
    target.ivImg = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinus = null;
    target.tvDate = null;
    target.tvReserve = null;
    target.tvTitle = null;
    target.tvReserved = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity; the view references are then dropped too.
    viewRivHead.setOnClickListener(null);
    viewRivHead = null;
    viewTvAddFocus.setOnClickListener(null);
    viewTvAddFocus = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLiveReservationLive.setOnClickListener(null);
    viewLlLiveReservationLive = null;
    viewTvReserve.setOnClickListener(null);
    viewTvReserve = null;
  }
}
