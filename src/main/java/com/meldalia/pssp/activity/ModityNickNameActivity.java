/*
 * One screen edits either the user's signature or the nickname, chosen by the "isSgin" intent
 * extra, and submits the edited text to the consumer update endpoint. The extras also supply
 * consumerId and the starting text. On success the screen returns RESULT_OK and closes; on failure
 * it shows the server message and stays open.
 */
package com.meldalia.pssp.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;

import java.util.HashMap;
import java.util.Map;

public class ModityNickNameActivity extends BaseActivity {


    @BindView(R.id.tv_char)
    TextView tvChar;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * isSign sets both the labels in initView and the request field that onClick fills; consumerId
     * falls back to -1 when the extra is absent and is sent as it is.
     */
    private boolean isSign;
    private int consumerId;

    @Override
    public void initView() {
        isSign = getIntent().getBooleanExtra("isSgin", false);
        consumerId = getIntent().getIntExtra("consumerId", -1);
        if (isSign) {
            String sign = getIntent().getStringExtra("sign");
            setTitle_back("个性签名");
            tvChar.setText("0-30个字符");
            etNickName.setHint("签名");
            etNickName.setText(sign);
        } else {
            String name = getIntent().getStringExtra("name");
            setTitle_back("修改昵称");
            tvChar.setText("1-16个字符");
            etNickName.setHint("昵称");
            etNickName.setText(name);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_person_info_nickname_layout;
    }

    /**
     * Each submission fills only one field; the other arguments are empty strings, which consumer
     * leaves out of the request.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        if (isSign) {
            consumer("", "", etNickName.getText().toString(), "", "");
        } else {
            consumer(etNickName.getText().toString(), "", "", "", "");
        }
    }

    /**
     * Builds a partial update: consumerId is always sent and every other value only if non-empty,
     * so a signature or nickname that was cleared is not sent at all. The sex value "男" maps to
     * "0" and anything else to "1". The wait indicator is cancelled on both success and error.
     */
    public void consumer(String name, String avatar, String signature, String sex, String birthday) {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", "" + consumerId);

        if (!TextUtils.isEmpty(name)) {
            map.put("consumerName", name);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("consumerAvatar", avatar);
        }
        if (!TextUtils.isEmpty(signature)) {
            map.put("consumeSignature", signature);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("consumerSex", sex.equals("男") ? "0" : "1");
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("consumerBirthday", birthday);
        }
        WaitUI.show(mContext);
        HttpAction.getInstance().consumer(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
