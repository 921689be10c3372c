/*
 * Payment-callback counterpart of the WeChat entry activity: it passes incoming intents to the
 * launcher's API and finishes as soon as any response arrives, without reading it.
 */
package com.telnevio.aihome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.platform.WeChatLauncher;

/**
 * 支付回调
 **/
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WeChatLauncher.Companion.getInstance() != null) {
            api = WeChatLauncher.Companion.getInstance().requireApi();
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Skipped when the launcher was missing at creation, since api was never set.
        if(api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response type ends the activity; results are not examined here.
        finish();
    }
}
