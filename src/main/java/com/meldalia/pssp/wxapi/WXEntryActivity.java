package com.meldalia.pssp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldalia.pssp.App;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.WxloginBean;
import com.meldalia.pssp.entity.LoginEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat SDK callback for login (and share). A granted auth code goes to wxlogin; the token and
 * consumerId are stored as account login does, then the "authlogin" broadcast tells LoginActivity.
 * LoginEntity is posted in every auth outcome so LoginActivity's wait dialog closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that is not from WeChat has nothing to handle.
        if (!App.getIWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            done();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", ((SendAuth.Resp) resp).code);
        HttpAction.getInstance().wxlogin(map).subscribe(new BaseObserver<WxloginBean>() {
            @Override
            public void onSuccess(WxloginBean bean) {
                SpUtils.put(WXEntryActivity.this, "user_token", bean.getToken());
                SpUtils.put(WXEntryActivity.this, "consumerId", bean.getConsumerId());
                SpUtils.put(WXEntryActivity.this, "is_login", true);
                // LoginActivity registers its receiver not exported, so the broadcast names the package.
                Intent intent = new Intent("authlogin");
                intent.setPackage(getPackageName());
                intent.putExtra("userId", bean.getConsumerId());
                sendBroadcast(intent);
                done();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(WXEntryActivity.this, msg);
                done();
            }
        });
    }

    private void done() {
        EventBus.getDefault().post(new LoginEntity());
        finish();
    }
}
