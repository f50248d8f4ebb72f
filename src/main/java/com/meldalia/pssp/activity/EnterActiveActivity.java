/*
 * Collects a name, an ID card number and a phone number for one activity and sends them as an
 * enrolment request. initData reads the activity id from the "activityId" intent extra. onClick
 * checks the three inputs in order and calls activity_enroll only when all of them pass. On
 * success it posts an ActiveDetailRefreshEntity on the default EventBus, opens
 * EnterSucceedActivity with the same activityId and finishes itself; on failure it toasts the
 * error text.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.entity.ActiveDetailRefreshEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.Fire_IDCardVerfifyUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.util.VerificationUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//活动报名
public class EnterActiveActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identification_number)
    EditText etIdentificationNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set in initData and defaults to -1 when the extra is absent; onClick sends it without
     * checking it.
     */
    private int activityId;

    @Override
    public int setLayout() {
        return R.layout.activity_enter_active_layout;
    }

    @Override
    public void initView() {
        setTitle_back("活动报名");
    }

    @Override
    public void initData() {
        activityId = getIntent().getIntExtra("activityId", -1);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Fields are read as raw text with no trimming, so leading or trailing spaces reach the
        // validators and the request unchanged.
        String name = etName.getText().toString();
        String identification = etIdentificationNumber.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        // The checks stop at the first failure, so one tap shows at most one toast. Empty ID or
        // phone text falls through to the validator calls, which decide the outcome.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(mContext, "请输入姓名");
        } else if (!Fire_IDCardVerfifyUtil.validate_effective(identification)) {
            ToastUtil.showShort(mContext, "请输入正确的身份证号");
        } else if (!VerificationUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
        } else {
            activity_enroll(activityId, name, identification, phone);
        }
    }


    //活动报名
    public void activity_enroll(int activityId, String consumerName, String identityCard, String phone) {
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string: consumerId comes from SpUtils with default -1, is cast
        // to int and concatenated with "", so a stored 42 is sent as "42".
        map.put("consumerId", (((int) SpUtils.get(mContext, "consumerId", -1)) + ""));
        map.put("activityId", activityId + "");
        map.put("consumerName", consumerName);
        map.put("identityCard", identityCard);
        map.put("consumerIphone", phone);
        HttpAction.getInstance().activity_enroll(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The event is posted before this screen closes, so subscribers to
                // ActiveDetailRefreshEntity can refresh; it is constructed with no arguments.
                EventBus.getDefault().post(new ActiveDetailRefreshEntity());
                Bundle bundle = new Bundle();
                // The success screen reads the same "activityId" key to load the enrolment result.
                bundle.putInt("activityId", activityId);
                IntentUtils.toClass(mContext, EnterSucceedActivity.class, bundle);
                // Closes the form after the next screen has been requested.
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
