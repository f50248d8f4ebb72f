/*
 * Binds ModityNickNameActivity's nickname EditText, submit TextView and character TextView by id
 * from a view tree into the activity's fields. Clicks on the submit view go to target.onClick()
 * through a debouncing listener, which ignores clicks that come in quick succession. unbind clears
 * those fields and removes the listener, and a second call throws IllegalStateException.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class ModityNickNameActivity_ViewBinding implements Unbinder {
  private ModityNickNameActivity target;

  /**
   * Held only so unbind can remove the click listener from the submit view.
   */
  private View viewTvSubmit;

  public ModityNickNameActivity_ViewBinding(ModityNickNameActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModityNickNameActivity_ViewBinding(final ModityNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    // The lookup fails with an exception naming this field and method if no view has this id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'tvChar'", TextView.class);
  }

  @Override
  public void unbind() {
    ModityNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.tvSubmit = null;
    target.tvChar = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
