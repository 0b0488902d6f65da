/*
 * Handles the reply WeChat sends after an authorization request. The intent that starts or
 * re-enters the activity is passed to the WeChat API handler, which calls back onResp. A
 * successful SendAuth response is posted on the default EventBus as a WeChatMsg carrying the code.
 * The activity closes in every case, and intents the handler does not accept close it at once.
 */
package com.dormera.composition.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormera.composition.bean.event.WeChatMsg;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调：微信授权成功后把 code 以 WeChatMsg 发给等待登录/绑定的页面，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's signature-check flag, and the API must exist before
        // handleIntent uses it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback when the running activity is
        // reused.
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
        // Only a successful auth response (errCode 0) is posted, so cancelled or failed logins
        // close without any subscriber hearing of them.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            WeChatMsg msg = new WeChatMsg();
            msg.code = ((SendAuth.Resp) resp).code;
            msg.errCode = resp.errCode;
            EventBus.getDefault().post(msg);
        }
        finish();
    }
}
