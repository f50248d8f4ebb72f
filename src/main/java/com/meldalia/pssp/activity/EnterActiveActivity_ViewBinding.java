/*
 * Butter Knife binding for EnterActiveActivity. The constructor looks up the three input fields
 * and the submit view in the given root, which is the window decor view by default, and sends
 * debounced clicks on submit to target.onClick. unbind clears those fields and detaches the
 * listener. It can run only once; a second call throws IllegalStateException.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class EnterActiveActivity_ViewBinding implements Unbinder {
  private EnterActiveActivity target;

  private View viewTvSubmit;

  @UiThread
  public EnterActiveActivity_ViewBinding(EnterActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterActiveActivity_ViewBinding(final EnterActiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // class, so layout edits must keep these ids and types.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.et_identification_number, "field 'etIdentificationNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The submit view is kept in viewTvSubmit so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, which limits
    // double enrolment submissions from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EnterActiveActivity target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentificationNumber = null;
    target.etPhoneNumber = null;
    target.tvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
