/*
 * View binding for the add/edit address screen. The constructor looks up each view by id, stores
 * it in the activity's fields, and routes clicks on the region field and the confirm button to the
 * activity's onClick. unbind clears those fields and click listeners and can run only once per
 * binding.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewTvArea;

  private View viewTvTrue;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    // Both clickable views share the activity's single onClick, which switches on the view id. The
    // debouncing listener comes from the binding library.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.s, "field 'defaultSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onClick'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    viewTvTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call to unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.defaultSwitch = null;
    target.tvTrue = null;

    // The clicked views were kept in fields so their listeners can be removed here and no longer
    // hold a reference to the activity.
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvTrue.setOnClickListener(null);
    viewTvTrue = null;
  }
}
