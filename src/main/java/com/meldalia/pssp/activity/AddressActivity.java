/*
 * Shows the user's delivery addresses in a list and lets them edit, delete, set as default, or add
 * a new address. With the "bundle_address" extra set to 1, tapping a row returns that address to
 * the caller instead of opening the editor. Each change is sent to the server, and on success the
 * whole list is fetched again and replaces the adapter data. The list also reloads in onResume, so
 * edits made in AddAddressActivity appear once that screen closes.
 */
package com.meldalia.pssp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.AddressAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.AddressListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private AddressAdapter addressAdapter;

    @Override
    public void initView() {
        setTitle_back("收货地址");

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(addressAdapter = new AddressAdapter());
        // The mode is read once and captured by the row click listener: 1 means picker mode, and
        // any other value, including the default 0, means management mode.
        int type = getIntent().getIntExtra("bundle_address", 0);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressListBean.Data data = addressAdapter.getItem(position);
            if (type == 1) {
                // In picker mode the chosen address goes back in the "address_info" extra with
                // RESULT_OK and this screen closes.
                Intent intent = new Intent();
                intent.putExtra("address_info", data);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // In management mode the address is passed under the same key that
                // AddAddressActivity reads to switch into edit mode.
                Bundle bundle = new Bundle();
                bundle.putSerializable("address_info", data);
                IntentUtils.toClass(mContext, AddAddressActivity.class, bundle);
            }
        });
        // Child views inside a row: the edit icon opens the editor, the delete text removes the
        // address, and the checkbox changes the default flag.
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListBean.Data data = addressAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_modity:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_info", data);
                    IntentUtils.toClass(mContext, AddAddressActivity.class, bundle);
                    break;
                case R.id.tv_del:
                    address_delete(data.getAddressId());
                    break;
                case R.id.cb:
                    CheckBox cb = (CheckBox) view;
                    // Sends the box's state after the tap: checked sends 0 and unchecked sends 1.
                    address_changeDefault(data.getAddressId(), cb.isChecked() ? 0 : 1);
                    break;
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Opened without extras, so AddAddressActivity starts in add mode.
        IntentUtils.toClass(mContext,AddAddressActivity.class);
    }

    @Override
    public void initData() {
        address_list();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData also loads the list, so the first display triggers a request there and another
        // here.
        address_list();
    }

    public void address_list() {
        Map<String, String> map = new HashMap<>();
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", consumerId + "");
        HttpAction.getInstance().address_list(map)
                .subscribe(new BaseObserver<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean bean) {
                        // The adapter's contents are replaced wholesale with the server's list
                        // rather than merged.
                        addressAdapter.replaceData(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    public void address_delete(int addressId) {
        Map<String, String> map = new HashMap<>();
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("addressId", addressId + "");
        HttpAction.getInstance().address_delete(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // After a delete succeeds the list is fetched again instead of removing
                        // the row locally.
                        address_list();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    /**
     * isoffDefault: 0-默认地址 1-非默认
     */

    public void address_changeDefault(int addressId, int isOffDefault) {
        Map<String, String> map = new HashMap<>();
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", consumerId + "");
        map.put("addressId", addressId + "");
        map.put("isoffDefault", isOffDefault + "");
        HttpAction.getInstance().address_changeDefault(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Refetching after a change shows whatever default the server now holds,
                        // including any other address whose default flag changed as a result.
                        address_list();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_address_layout;
    }

}
