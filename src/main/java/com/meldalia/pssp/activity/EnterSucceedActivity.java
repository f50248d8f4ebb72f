/*
 * Shows the result of an enrolment. initData reads "activityId" from the intent and, together with
 * the stored consumerId, requests the enrolment info. On success the response fills in the
 * activity name, the code text, the start time and the address, the code is drawn as a QR bitmap,
 * and a status label is set. On error the message is toasted. The complete button only finishes
 * the screen.
 */
package com.meldalia.pssp.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ActivityEnrollInfoBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.QRCodeUtil;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EnterSucceedActivity extends BaseActivity {
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_active_status)
    TextView tvActiveStatus;
    @BindView(R.id.tv_active_date)
    TextView tvActiveDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    @Override
    public int setLayout() {
        return R.layout.activity_enter_successd_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Defaults to -1 when the extra is missing; that value is passed to the request unchanged.
        int activityId = getIntent().getIntExtra("activityId", -1);
        activity_enroll_info(activityId);
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        finish();
    }

    //活动报名结果
    private void activity_enroll_info(int activityId) {
        Map<String, String> map = new HashMap<>();
        // Uses the same consumerId lookup as the enrolment form: default -1, sent as its decimal
        // text.
        map.put("consumerId", (((int) SpUtils.get(mContext, "consumerId", -1)) + ""));
        map.put("activityId", activityId + "");
        HttpAction.getInstance().activity_enroll_info(map).subscribe(new BaseObserver<ActivityEnrollInfoBean>() {
            @Override
            public void onSuccess(ActivityEnrollInfoBean activityEnrollInfoBean) {
                ActivityEnrollInfoBean.DataBean data = activityEnrollInfoBean.getData();
                tvName.setText(data.getActivityName());
                tvNo.setText(data.getQrCode());
                // The prefix is followed by the start time exactly as the response holds it; no
                // date formatting happens here.
                tvActiveDate.setText("时间：" + data.getStartTime());
                tvAddress.setText("地址：" + data.getActivityAddress());
                // The same code text is shown in tvNo and encoded here; the bitmap side is dp_174 in px.
                Bitmap erweima = QRCodeUtil.createQRCodeBitmap(data.getQrCode(), (int) getResources().getDimension(R.dimen.dp_174));
                ivQrCode.setImageBitmap(erweima);
                // Only status values 0, 1 and 2 set a label. Any other value leaves tvActiveStatus
                // with the text it already had from the layout.
                if (data.getActivityStatus() == 0) {
                    tvActiveStatus.setText("审核中");
                } else if (data.getActivityStatus() == 1) {
                    tvActiveStatus.setText("待参与");
                } else if (data.getActivityStatus() == 2) {
                    tvActiveStatus.setText("报名失败");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
