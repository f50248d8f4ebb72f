/*
 * Binds the login screen's agreement text, checkbox and two clickable views from a root view into
 * LoginActivity's fields. Clicks on the WeChat row and the account-login text go to its onClick
 * through debouncing listeners. unbind reverses this once, nulling the fields and removing both
 * listeners.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLlWxLogin;

  private View viewTvAccountLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvAgreemt = Utils.findRequiredViewAsType(source, R.id.tv_agreemt, "field 'tvAgreemt'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onClick'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    viewLlWxLogin = view;
    // A click that arrives while another debounced click is pending is dropped, so a double tap
    // sends one WeChat request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onClick'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    viewTvAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A released binding has a null target, so a second unbind throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreemt = null;
    target.cb = null;
    target.llWxLogin = null;
    target.tvAccountLogin = null;

    // Clearing the listeners stops the views from holding listeners that capture the activity.
    viewLlWxLogin.setOnClickListener(null);
    viewLlWxLogin = null;
    viewTvAccountLogin.setOnClickListener(null);
    viewTvAccountLogin = null;
  }
}
