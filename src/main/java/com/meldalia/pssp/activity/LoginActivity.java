/*
 * Shows the login screen, offering WeChat login once the agreement box is ticked, or a switch to
 * account login. The tail of the agreement text becomes two links that open WebViewActivity. A
 * WeChat request opens a wait dialog, which is closed by either a LoginEntity event from EventBus
 * or an "authlogin" broadcast. The broadcast also sets the push alias from the user id and closes
 * this screen through intent_401. The receiver is registered in initView and the EventBus
 * subscription in onResume, and both are released in onDestroy.
 */
package com.meldalia.pssp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.meldalia.pssp.App;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.entity.LoginEntity;
import com.meldalia.pssp.util.AppManager;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 登录界面
 */

public class LoginActivity extends BaseActivity{

    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.tv_agreemt)
    TextView tvAgreemt;

    @Override
    public int setLayout() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initView() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("authlogin");
        receiver = new Receiver();
        // From Android 13 the receiver is registered as not exported, so only this app can deliver
        // the broadcast. Earlier versions instead require senders to hold the app's own AUTH_LOGIN
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, getPackageName() + ".permission.AUTH_LOGIN", null);
        }
    }

    @Override
    public void initData() {
        String agr = tvAgreemt.getText().toString();
        SpannableString spannableString = new SpannableString(agr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url","https://app.example/mobile/xieyi/login_pro.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_login_agreement));
                ds.setUnderlineText(false);
            }
        };
        // The spans assume the agreement text ends with two link labels of 12 and 6 characters.
        // For a 40-character text, the first span covers indices 22 to 34 and the second 34 to 40.
        // A text shorter than 18 characters gives a negative start, and setSpan throws.
        spannableString.setSpan(clickableSpan, agr.length() - 18, agr.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url","https://app.example/mobile/xieyi/yinsi.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_login_agreement));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2,agr.length() - 6,agr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreemt.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tvAgreemt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and the check keeps EventBus from rejecting
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread for each posted LoginEntity and only dismisses the wait dialog shown
     * for a WeChat login attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginEntity loginEntity) {
        //处理微信登录
        WaitUI.cancel();
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
       intent_401();
    }

    /**
     * Needs at least two entries in AppManager.mActivityList with this screen last; with one,
     * get(size - 2) throws. A MainActivity below is finished and started afresh, an
     * EnterActiveActivity below is kept, and any other screen below is finished. This screen
     * finishes in every case.
     */
    public void intent_401(){
        // the activity below this one on the stack
        Activity upActivity = AppManager.mActivityList.get(AppManager.mActivityList.size() - 2);
        if (upActivity.getClass().equals(MainActivity.class)){
            upActivity.finish();
            IntentUtils.toClass(mContext,MainActivity.class);
        } else if (!upActivity.getClass().equals(EnterActiveActivity.class)) {
            upActivity.finish();
        }
        finish();
    }

    @OnClick({R.id.tv_account_login, R.id.ll_wx_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_login:
                // The agreement box gates WeChat login: while it is unchecked, only a toast
                // appears and no request is sent.
                if (cb.isChecked()){
                    WaitUI.show(mContext);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state string travels with the authorization request and comes back in
                    // the WeChat response, where it can be matched.
                    req.state = "wx_login_zhushou";
                    App.getIWXAPI().sendReq(req);
                }else{
                    ToastUtil.showShort(mContext,"请先同意协议");
                }
                break;
            case R.id.tv_account_login:
                IntentUtils.toClass(mContext,AccountLoginActivity.class);
                finish();
                break;
        }
    }
    private Receiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private class Receiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            WaitUI.cancel();
            intent_401();
            // A missing userId extra yields -1, so the alias then becomes the string "-1".
            int userid = intent.getIntExtra("userId",-1);
            JPushInterface.setAliasAndTags(getApplicationContext(), userid+"", null, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    // As the log texts state, code 0 is success and 6002 a timeout; every other
                    // code is logged as an error.
                    switch (i) {
                        case 0:
                            Log.i("jp","Set tag and alias success");
                            break;
                        case 6002:
                            Log.i("jp","Failed to set alias and tags due to timeout. Try again after 60s.");
                            break;
                        default:
                            Log.e("jp","Failed with errorCode = " + i);
                            break;
                    }
                }
            });
            finish();
        }
    }
}
