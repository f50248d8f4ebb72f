/*
 * Shows the customer-service WeChat ID, fetched when the screen starts, and lets the user copy it.
 * initData sends the request, and the success callback writes the ID into tvPhone. The copy tap
 * copies whatever tvPhone holds at that moment, so a tap before the response, or after a failed
 * one, copies the layout's initial text.
 */
package com.meldalia.pssp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.CustomerServiceInfoBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.ToastUtil;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @Override
    public void initView() {
        setTitle_back("联系客服");
    }

    @Override
    public void initData() {
        customerService_info();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_service_layout;
    }

    @OnClick(R.id.tv_copy)
    public void onClick() {
        // Any exception while getting the clipboard service or setting the clip ends in the
        // failure toast instead of a crash.
        try {
            //获取到ClipboardManager 服务
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            //ClipData 是要复制的基本数据结构
            ClipData data = ClipData.newPlainText("Label", tvPhone.getText().toString());
            //最后将data的实例赋值到clipboard里即可
            clipboard.setPrimaryClip(data);
            ToastUtil.showShort(mContext, "复制成功");
        } catch (Exception e) {
            ToastUtil.showShort(mContext, "复制失败");
        }
    }

    public void customerService_info() {
        HttpAction.getInstance().customerService_info().subscribe(new BaseObserver<CustomerServiceInfoBean>() {
            @Override
            public void onSuccess(CustomerServiceInfoBean bean) {
                // On error the toast is the only effect, and tvPhone keeps its current text.
                CustomerServiceInfoBean.DataDTO data = bean.getData();
                //设置客服微信号
                tvPhone.setText(data.getCustomerWx());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

}
