/*
 * Receives WeChat SDK callbacks: on creation and on each new intent it hands the intent to the API
 * held by the shared WeChatLauncher, which calls back onReq or onResp on this activity. Responses
 * are logged as a bundle, and the activity then finishes, so it lives for one callback.
 */
package com.telnevio.aihome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.platform.WeChatLauncher;

/**
 * 微信回调
 **/
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Replaces the stored intent so that later getIntent calls see this callback rather than
        // the first one.
        setIntent(intent);
        // api stays null when no launcher existed at creation, so such intents are ignored.
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override//微信发送的请求将回调到onReq方法
    public void onReq(BaseReq baseReq) {
        Log.d("TencentUtil", baseReq.getType() + "");
    }

    @Override//发送到微信请求的响应结果
    public void onResp(BaseResp baseResp) {
        Bundle baseBundle = new Bundle();
        baseResp.toBundle(baseBundle);
        Log.d("TencentUtil", baseBundle.toString());

        if (baseResp.getType() == 19) {//小程序回调
            WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
        }
        finish();
    }
}
