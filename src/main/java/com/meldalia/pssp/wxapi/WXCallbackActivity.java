package com.meldalia.pssp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldalia.pssp.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * What WeChat's two callback screens share: each intent is handed to the SDK, which calls onResp;
 * a request from WeChat just closes the screen.
 */
abstract class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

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
}
