package com.meldalia.pssp.wxapi;

import android.content.Intent;

import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.WxloginBean;
import com.meldalia.pssp.entity.LoginEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat SDK callback for login and share. A granted auth code goes to wxlogin; the token and
 * consumerId are stored as account login does, then the "authlogin" broadcast tells LoginActivity.
 * LoginEntity is posted in every auth outcome so LoginActivity's wait dialog closes. A successful
 * share by a logged-in user is recorded with consumer_share.
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            // Like the playback record, a share is recorded only for a logged-in user.
            if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                    && (boolean) SpUtils.get(this, "is_login", false)) {
                HttpAction.getInstance().consumer_share().subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(WXEntryActivity.this, msg);
                    }
                });
            }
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
