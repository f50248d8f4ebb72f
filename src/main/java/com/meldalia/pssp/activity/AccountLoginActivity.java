/*
 * Signs a user in with the phone and password typed into two fields, or sends them to
 * registration. A tap on the login text posts both values through HttpAction; on success the
 * token, consumer id and a logged-in flag go to SpUtils, then MainActivity opens and this screen
 * finishes, while an error only shows a toast. Registration can hand credentials back through
 * onActivityResult, which fills the fields for a later login tap. The back arrow and the back key
 * both lead to LoginActivity.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.LoginBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_regster)
    TextView tvRegster;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_accout_login_layout;
    }

    @OnClick({R.id.tv_account_login, R.id.tv_regster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_login:
                // The text is sent exactly as typed, with no trimming or empty check, so blank
                // fields still produce a request.
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                login(phone, password);
                break;
            case R.id.tv_regster:
                IntentUtils.toClass(AccountLoginActivity.this, RegisterActivity.class, null, 1);
                break;
        }
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        IntentUtils.toClass(mContext, LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first and LoginActivity is then started, so leaving this
        // screen by either route lands on LoginActivity.
        super.onBackPressed();
        IntentUtils.toClass(mContext, LoginActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; on 100 the extras fill both
        // fields without logging in, and data must be non-null here.
        if (resultCode == 100) {
            etPhone.setText(data.getStringExtra("phone"));
            etPassword.setText(data.getStringExtra("password"));
        }
    }

    public void login(String username, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        HttpAction.getInstance().login(map)
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // All three values are stored before MainActivity opens and this activity
                        // finishes; is_login is set true only on this success path.
                        SpUtils.put(AccountLoginActivity.this, "user_token", loginBean.getToken());
                        SpUtils.put(AccountLoginActivity.this, "consumerId", loginBean.getConsumerId());
                        SpUtils.put(AccountLoginActivity.this, "is_login", true);
                        IntentUtils.toClass(mContext, MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }
}
