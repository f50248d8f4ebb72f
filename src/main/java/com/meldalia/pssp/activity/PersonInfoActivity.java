/*
 * Shows the signed-in consumer's profile, read through consumer_info with the consumerId stored in
 * SpUtils. The name and signature rows open ModityNickNameActivity for a result. Sex and birthday
 * are picked in dialogs here and sent straight through consumer. Any accepted change runs
 * changed(), which reloads the profile and posts F4RefreshEntity on the default EventBus so
 * subscribers elsewhere can refresh.
 */
package com.meldalia.pssp.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.entity.F4RefreshEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Personal info: shows consumer_info. Nickname and signature are edited in ModityNickNameActivity,
 * sex and birthday here through consumer. Every change posts F4RefreshEntity.
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to know the result came from the edit screen.
     */
    private static final int REQUEST_MODITY = 1;

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Read from SpUtils in initData and -1 when nothing is stored. Every request sends it as is.
     */
    private int consumerId;

    @Override
    public int setLayout() {
        return R.layout.activity_person_info_layout;
    }

    @Override
    public void initView() {
        setTitle_back("个人信息");
    }

    @Override
    public void initData() {
        consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        consumer_info();
    }

    @OnClick({R.id.tv_name, R.id.tv_sign, R.id.tv_sex, R.id.tv_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.tv_sign:
                Bundle bundle = new Bundle();
                // One case handles both rows, and isSign picks the flag value and the key that
                // carries the current text.
                boolean isSign = view.getId() == R.id.tv_sign;
                // Extras are matched by exact key, so the receiving screen must read "isSgin" with
                // this spelling.
                bundle.putBoolean("isSgin", isSign);
                bundle.putInt("consumerId", consumerId);
                // The clicked view is tvName or tvSign, so its current text goes along as the
                // starting value.
                bundle.putString(isSign ? "sign" : "name", ((TextView) view).getText().toString());
                IntentUtils.toClass(this, ModityNickNameActivity.class, bundle, REQUEST_MODITY);
                break;
            case R.id.tv_sex:
                final String[] sexes = {"男", "女"};
                // The item index sets the value sent: 男 at index 0 sends "0" and 女 at index 1
                // sends "1", the same values consumer_info turns back into text.
                new AlertDialog.Builder(mContext).setTitle("性别")
                        .setItems(sexes, (dialog, which) -> consumer("consumerSex", which == 0 ? "0" : "1"))
                        .show();
                break;
            case R.id.tv_birthday:
                // The picker opens on today's year, month and day.
                Calendar c = Calendar.getInstance();
                // DatePickerDialog months are 0-based, hence month + 1, and %02d pads to two
                // digits: month index 4 with day 7 gives "-05-07" after the year.
                new DatePickerDialog(mContext, (picker, year, month, day) ->
                        consumer("consumerBirthday", String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns a different result code and triggers no reload.
        if (requestCode == REQUEST_MODITY && resultCode == RESULT_OK) {
            changed();
        }
    }

    private void changed() {
        // Reloads from the server instead of patching the views, so the screen shows what was
        // actually saved.
        consumer_info();
        EventBus.getDefault().post(new F4RefreshEntity());
    }

    public void consumer_info() {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", "" + consumerId);
        HttpAction.getInstance().consumer_info(map).subscribe(new BaseObserver<ConsumerInfoBean>() {
            @Override
            public void onSuccess(ConsumerInfoBean result) {
                ConsumerInfoBean.DataBean data = result.getData();
                Glide.with(mContext).load(data.getConsumerAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(civHead);
                tvName.setText(data.getConsumerName());
                tvSign.setText(data.getConsumeSignature());
                // consumerSex: "0" 男, "1" 女 (the values consumer sends).
                tvSex.setText("0".equals(data.getConsumerSex()) ? "男" : "1".equals(data.getConsumerSex()) ? "女" : "");
                tvBirthday.setText(data.getConsumerBirthday());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Sends one changed field with consumerId.
     */
    public void consumer(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", "" + consumerId);
        map.put(key, value);
        // Only the update shows the wait dialog; consumer_info runs without one.
        WaitUI.show(mContext);
        HttpAction.getInstance().consumer(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, "修改成功");
                // changed() runs only on success, so after an error the shown value is left as it
                // was.
                changed();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
