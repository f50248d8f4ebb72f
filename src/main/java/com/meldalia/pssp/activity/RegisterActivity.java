/*
 * Registers an account from the phone and password fields and, on success, returns those
 * credentials to the calling screen as the activity result. A click on tv_account_login starts
 * register. Success puts the values under "phone" and "password" with result code 100 and then
 * finishes. Failure only shows a toast and leaves the screen open. initView and initData do
 * nothing here.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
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

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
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
        return R.layout.activity_register_layout;
    }

    @OnClick(R.id.tv_account_login)
    public void onViewClicked() {
        // Both fields are read at click time and sent unchanged, so empty fields go out as empty
        // strings.
        register(etPhone.getText().toString(), etPassword.getText().toString());
    }

    public void register(String name, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("password", password);
        HttpAction.getInstance().register(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                Intent intent = new Intent();
                // The credentials registered are returned, whatever was typed meanwhile.
                intent.putExtra("phone", name);
                intent.putExtra("password", password);
                // The caller must check for result code 100, not the standard OK code, to pick up
                // the credentials.
                setResult(100, intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
