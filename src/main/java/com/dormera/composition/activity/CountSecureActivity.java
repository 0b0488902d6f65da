/*
 * Shows the account security screen: the bound phone, the QQ and WeChat binding switches, the
 * password change entry and account deletion with an SMS code. Turning a switch on starts that
 * platform's login. QQ's token and profile lead to presenter.bindThirdCountLogin in getQQUserInfo.
 * WeChat's authorization code arrives as a WeChatMsg event and goes to presenter.getWXAccessToken,
 * and goBindOrRegisterCount later makes the same bind call with type "msg". Turning a switch off
 * opens a confirmation dialog that calls presenter.unBindThirdCount. The SMS resend countdown is
 * stored on the AppApplication instance and driven by a Timer whose ticks are posted to the UI
 * thread.
 */
package com.dormera.composition.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.kyleduo.switchbutton.SwitchButton;
import com.mylhyl.circledialog.CircleDialog;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.QQAuthInfo;
import com.dormera.composition.bean.QQUserDetailInfo;
import com.dormera.composition.bean.WeChatOpenInfo;
import com.dormera.composition.bean.event.WeChatMsg;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.presenter.ThirdAccountPresenter;

import app.view.WeChatBindView;

import app.support.Logger;
import app.support.PrefsHelper;
import app.support.StringUtils;
import app.support.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance receives WeChat SDK callbacks, QQ login results, the presenter's view callbacks and
 * BaseActivity's SMS results, so every platform flow ends in a method of this class.
 */
public class CountSecureActivity extends BaseActivity implements IWXAPIEventHandler, IUiListener, WeChatBindView, BaseActivity.SmsCallback {
    @BindView(R.id.btn_unregist)
    Button btn_unregist;
    @BindView(R.id.et_code)
    EditText et_code;
    private IWXAPI wxApi;
    private Tencent tencent;
    ThirdAccountPresenter presenter;
    @BindView(R.id.iv_unregist)
    ImageView iv_unregist;
    @BindView(R.id.ll_container_unregister)
    LinearLayout ll_container_unregister;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.sb_ios_qq)
    SwitchButton sb_ios_qq;
    @BindView(R.id.sb_ios_we_chat)
    SwitchButton sb_ios_we_chat;
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_psw)
    TextView tv_psw;
    @BindView(R.id.tv_qq_nick)
    TextView tv_qq_nick;
    @BindView(R.id.tv_validate_time)
    TextView tv_validate_time;
    @BindView(R.id.tv_we_chat_nick)
    TextView tv_we_chat_nick;
    /**
     * Nicknames remembered from the last bind in this screen; bindSuccess and unBindFail show
     * them. They start empty and are not loaded from the stored user info.
     */
    String weChatNick = "", qqNick = "";
    /**
     * Request code for UserBaseInfoActivity; a RESULT_OK for it closes this screen too, in
     * onActivityResult.
     */
    private int requestCode2 = 223;
    /**
     * Only one Timer and task exist at a time: startCountdown clears both before scheduling, so
     * two tasks never decrement the shared count together.
     */
    private Timer timer = null;
    private CountdownTask countdownTask = null;//倒计时

    /**
     * Cancels the task, then the timer, and clears both references, so it can run any number of
     * times, including from inside a tick and from onDestroy.
     */
    private void cancelTimers() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends whatever is in the code field; onClick has already rejected an empty field before
     * calling this.
     */
    private void unregisterAccount() {
        presenter.unRegeistAccount(et_code.getText().toString());
    }

    /**
     * Loads the QQ token, its lifetime as a string, and the openid into the Tencent instance, so
     * getQQUserInfo can build its QQToken from them.
     */
    private void saveQQAuthInfo(QQAuthInfo info) {
        try {
            tencent.setAccessToken(info.access_token, String.valueOf(info.expires_in));
            tencent.setOpenId(info.openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes to bound views; it also creates the WeChat
     * and QQ SDK objects that loginWeChat and loginQQ need.
     */
    private void initView() {
        mTitle.setText("账户安全");
        PingDianUser info = AppApplication.getInstance().getUserInfo();
        boolean isOpenQQ = false, isOpenWeChat = false;
        // With no stored user both flags stay false, so the later reads of info.qq_name and
        // info.msg_name are never reached on a null info.
        if (info != null && !TextUtils.isEmpty(info.qq_name)) {
            isOpenQQ = true;
        }
        if (info != null && !TextUtils.isEmpty(info.msg_name)) {
            isOpenWeChat = true;
        }
        tv_phone.setText(info == null || TextUtils.isEmpty(info.phone) ? "" : info.phone + "");
        sb_ios_qq.setChecked(isOpenQQ);
        sb_ios_we_chat.setChecked(isOpenWeChat);
        tv_qq_nick.setText(isOpenQQ ? info.qq_name : "");
        tv_we_chat_nick.setText(isOpenWeChat ? info.msg_name : "");
        tv_qq_nick.setVisibility(isOpenQQ ? View.VISIBLE : View.GONE);
        tv_we_chat_nick.setVisibility(isOpenWeChat ? View.VISIBLE : View.GONE);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Hands the launching intent to the WeChat SDK with this activity as handler; onReq and
        // onResp here are empty.
        wxApi.handleIntent(getIntent(), this);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        // Listeners are attached only after the initial setChecked calls, so restoring state does
        // not start a login or open the unbind dialog. Switches restored after a cancel or a
        // failure use setCheckedNoEvent, so they do not fire these listeners.
        sb_ios_we_chat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    loginWeChat();
                } else {
                    showUnbindDialog("msg");
                }
            }
        });
        sb_ios_qq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    loginQQ();
                } else {
                    showUnbindDialog("qq");
                }
            }
        });
        // When started with isFillInfo, the screen at once opens the profile form on top of itself
        // and waits for its result.
        if (getIntent() != null && getIntent().getBooleanExtra("isFillInfo", false)) {
            Intent intent = new Intent(this, UserBaseInfoActivity.class);
            intent.putExtra("isFillInfo", true);
            startActivityForResult(intent, requestCode2);
        }
    }

    private void loginQQ() {
        // Scope "all"; the result comes to onComplete, onCancel or onError of this class once
        // onActivityResult hands the data to the SDK.
        tencent.login(this, "all", this);
    }

    private void loginWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds, so each request carries a new value.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    /**
     * Both flags change together, so the resend label neither takes clicks nor looks active during
     * a countdown.
     */
    private void setValidateEnabled(boolean enabled) {
        tv_validate_time.setClickable(enabled);
        tv_validate_time.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful profile form closes this screen and skips the SDK call; every other result,
        // including QQ login and request code 115, goes to Tencent.onActivityResultData with this
        // as listener.
        if ((requestCode == requestCode2) && (resultCode == RESULT_OK)) {
            finish();
            return;
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    /**
     * type is "qq" or "msg"; it picks both the switch to restore on cancel and the platform sent
     * to cancelBindAction.
     */
    private void showUnbindDialog(final String type) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_tips, null);
        ((Button) view.findViewById(R.id.bt_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((Button) view.findViewById(R.id.bt_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, unlike cancel, does not run the OnCancelListener, so the switch stays
                // off while the unbind runs; unBindFail turns it back on if it fails.
                dialog.dismiss();
                cancelBindAction(type);
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Runs for the cancel button, a touch outside and the back key, turning the switch back on
        // without firing its listener, so no login starts.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                ("qq".equals(type) ? sb_ios_qq : sb_ios_we_chat).setCheckedNoEvent(true);
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @OnClick({R.id.tv_validate_time, R.id.btn_unregist, R.id.rl_phone, R.id.rl_back, R.id.rv_unregist, R.id.rl_alter_psw, R.id.iv_unregist})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_validate_time://获取验证码
                sendValidateCode();
                break;
            case R.id.btn_unregist://注销账户
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showErrorImageToast("请输入验证码");
                } else {
                    showLoadingDialog("注销中...");
                    unregisterAccount();
                }
                break;
            case R.id.iv_unregist:
            case R.id.rv_unregist:
                // ensureLoggedIn comes from BaseActivity. A tap while the code panel is open just
                // hides it; otherwise the user must accept the warning dialog before the panel
                // appears and a code is sent.
                if (ensureLoggedIn()) {
                    if (ll_container_unregister.getVisibility() == View.VISIBLE) {
                        ll_container_unregister.setVisibility(View.GONE);
                    } else {
                        new CircleDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setText("注销后系统会删除与您相关的所有信息且不能恢复，请谨慎操作，是否确认注销当前账号？")
                                .setTextColor(0xff666666)
                                .setNegative("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }, 0)
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ll_container_unregister.setVisibility(View.VISIBLE);
                                        sendValidateCode();
                                    }
                                }, 0)
                                .show();
                    }
                }
                break;
            case R.id.rl_alter_psw:
                // Missing user info is treated like having no password, as in initView.
                String isSetNew = AppApplication.getInstance().getUserInfo() == null ? null
                        : AppApplication.getInstance().getUserInfo().hasPassWord;
                // Only the exact string "1" counts as a set password. AlterPsw2Activity gets an
                // empty oldpsw extra and request code 115, whose result onActivityResult passes to
                // the QQ SDK.
                if (!TextUtils.isEmpty(isSetNew) && "1".equals(isSetNew)) {//有设置密码
                    Intent intent = new Intent(this, AlterPsw2Activity.class);
                    intent.putExtra("oldpsw", "");
                    startActivityForResult(intent, 115);
                } else {//没有设置密码
                    startActivity(new Intent(this, AlterPsw1Activity.class));
                }
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, AlterPhoneActivity.class));
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * The countdown starts before the request is sent, so the label is disabled even if sending
     * fails. The phone comes from PrefsHelper, not from AppApplication's user info.
     */
    private void sendValidateCode() {
        AppApplication.getInstance().setValidateCodeTime(60);
        setValidateEnabled(false);
        startCountdown();
        sendSmsCode(PrefsHelper.getUserInfo(this).phone, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_info);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        // Registration here is undone in onDestroy, which also stops the countdown so no tick
        // touches the views after the screen is gone.
        EventBus.getDefault().register(this);
        presenter = new ThirdAccountPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        cancelTimers();
        super.onDestroy();
    }

    /**
     * Both WeChat SDK callbacks are empty; the authorization code reaches this screen as a
     * WeChatMsg event instead.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    /**
     * Runs for each WeChatMsg posted while this activity is registered; a null event is ignored.
     * The later WeChat steps are the view callbacks fetchWeChatUserInfo and goBindOrRegisterCount.
     */
    @Subscribe
    public void onEventMainThread(WeChatMsg msg) {
        if (msg != null) {
            presenter.getWXAccessToken(msg.code);
        }
    }

    /**
     * QQ login cancelled: the switch returns off without firing its listener, so no unbind dialog
     * opens.
     */
    @Override
    public void onCancel() {
        sb_ios_qq.setCheckedNoEvent(false);
    }

    @Override
    public void onComplete(Object o) {
        // o is the SDK's login JSON. It is parsed and stored before the profile request, which
        // reads the stored token.
        QQAuthInfo info = JSON.parseObject(o.toString(), QQAuthInfo.class);
        saveQQAuthInfo(info);
        getQQUserInfo();
    }

    @Override
    public void onError(UiError uiError) {
        sb_ios_qq.setCheckedNoEvent(false);
        showToast("QQ登录失败");
    }

    @Override
    public void showLoading(String loading) {
        showLoadingDialog(loading);
    }

    @Override
    public void hideLoading() {
        this.dismissLoadingDialog();
    }

    @Override
    public void fetchWeChatUserInfo(String access_token, String openid) {
        // The presenter fetches the WeChat profile with this token and openid.
        presenter.fetchWeChatUserInfo(access_token, openid);
    }

    @Override
    public void goBindOrRegisterCount(WeChatOpenInfo info) {
        // The nick is kept before the request so bindSuccess and unBindFail can show it; "msg" is
        // this screen's type for WeChat, and the unionid is sent along.
        weChatNick = info.nickname;
        presenter.bindThirdCountLogin(info.openid, info.headimgurl, info.nickname, "msg", info.unionid);
    }

    /**
     * 获取QQ用户信息
     */
    public void getQQUserInfo() {
        // Uses the token saved by saveQQAuthInfo. On success the openid from the Tencent instance
        // is set on the profile, and figureurl_qq_2 is sent as the avatar with an empty unionid.
        // Cancel and error are only logged, so the QQ switch stays on.
        QQToken qqToken = tencent.getQQToken();
        new UserInfo(this, qqToken).getUserInfo(new IUiListener() {
            @Override
            public void onCancel() {
                Logger.e("GET_QQ_INFO_CANCEL", "获取qq用户信息取消");
            }

            @Override
            public void onComplete(Object o) {
                QQUserDetailInfo info = JSON.parseObject(o.toString(), QQUserDetailInfo.class);
                info.openid = tencent.getOpenId();
                qqNick = info.nickname;
                presenter.bindThirdCountLogin(info.openid, info.figureurl_qq_2, info.nickname, "qq", "");
            }

            @Override
            public void onError(UiError uiError) {
                Logger.e("GET_QQ_INFO_ERROR", "获取qq用户信息错误");
            }
        });
    }

    @Override
    public void bindSuccess(String msg) {
        // Any argument other than "qq", including null or empty, updates the WeChat row; the same
        // rule holds in the three callbacks below.
        if (!TextUtils.isEmpty(msg) && "qq".equals(msg)) {
            sb_ios_qq.setChecked(true);
            tv_qq_nick.setText(qqNick);
        } else {
            sb_ios_we_chat.setChecked(true);
            tv_we_chat_nick.setText(weChatNick);
        }
    }

    @Override
    public void bindFail(String msg) {
        if (!TextUtils.isEmpty(msg) && "qq".equals(msg)) {
            // The switch returns off silently, so the unbind dialog does not open.
            sb_ios_qq.setCheckedNoEvent(false);
        } else {
            sb_ios_we_chat.setCheckedNoEvent(false);
        }
    }

    @Override
    public void unBindSuccess(String msg) {
        if (!TextUtils.isEmpty(msg) && "qq".equals(msg)) {
            sb_ios_qq.setChecked(false);
            tv_qq_nick.setText("");
        } else {
            sb_ios_we_chat.setChecked(false);
            tv_we_chat_nick.setText("");
        }
    }

    @Override
    public void unBindFail(String msg) {
        // The nick shown again is the one kept from a bind in this screen, or empty if none
        // happened here.
        if (!TextUtils.isEmpty(msg) && "qq".equals(msg)) {
            sb_ios_qq.setCheckedNoEvent(true);
            tv_qq_nick.setText(qqNick);
        } else {
            sb_ios_we_chat.setCheckedNoEvent(true);
            tv_we_chat_nick.setText(weChatNick);
        }
    }

    @Override
    public void onGetSms(String message, String msg) {
        // The loading dialog always closes; msg is shown only when message equals the empty
        // string, and any other value gets no toast.
        dismissLoadingDialog();
        if ("".equals(message)) {
            showToast(msg);
        }
    }

    @Override
    public void onVerifySmsCode(Boolean valid, String msg) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    public void cancelBindAction(String platform) {
        presenter.unBindThirdCount(platform);
    }

    @Override
    public void unRegistAccountComplete(String response) {
        // An empty response, as StringUtils.isEmpty judges it, is the success path: the user is
        // logged out, sent to the main screen and this screen closes. Any other text is shown as a
        // toast.
        if (StringUtils.isEmpty(response)) {
            AppApplication.getInstance().userLogOut();
            Navigator.navigateToMainActivity(this, null);
            finish();
        } else {
            ToastUtils.showToast(response, 1);
        }
    }

    /**
     * Delay 0 and period 1000 ms, so the first tick runs at once. From 60, ticks show 59 down to
     * 0; the 61st tick, about 60 s in, gets -1, restores the label, enables it and stops the
     * timer. The stored count stays 0 because -1 is never saved.
     */
    private void startCountdown() {
        cancelTimers();
        timer = new Timer();
        countdownTask = new CountdownTask();
        timer.schedule(countdownTask, 0, 1000);
    }

    /**
     * run is called on the Timer's thread, so each read and write of the shared count and each
     * view update is posted to the UI thread.
     */
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int time = AppApplication.getInstance().getValidateCodeTime();
                    time--;
                    if (time >= 0) {
                        tv_validate_time.setText(time + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(time);
                    } else {
                        tv_validate_time.setText("获取验证码(60)");
                        setValidateEnabled(true);
                        cancelTimers();
                    }
                }
            });
        }
    }
}
