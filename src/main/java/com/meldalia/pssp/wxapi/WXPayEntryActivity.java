package com.meldalia.pssp.wxapi;

import com.meldalia.pssp.entity.PaySuccessEntity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat SDK callback for pay: a successful PayResp posts PaySuccessEntity (PayTypeActivity
 * listens); any other result just closes.
 */
public class WXPayEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PaySuccessEntity());
        }
        finish();
    }
}
