/*
 * Handles WeChat payment results. The launching or new intent goes to the WeChat API handler, and
 * onResp posts a WeChatMsg holding only the error code on the default EventBus before closing.
 * Unlike the login callback, no code field is set and a response is posted whatever its errCode,
 * so failures reach subscribers too.
 */
package com.dormera.composition.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormera.composition.bean.event.WeChatMsg;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：把支付结果码（0 为成功）以 WeChatMsg 发给支付页，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest callback when the running activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // 不是微信的回调时直接关闭
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatMsg msg = new WeChatMsg();
        msg.errCode = resp.errCode;
        EventBus.getDefault().post(msg);
        finish();
    }
}
