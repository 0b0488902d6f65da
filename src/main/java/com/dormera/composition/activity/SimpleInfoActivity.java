/*
 * Shows a profile screen where QQ and WeChat accounts are bound or unbound with two switches, plus
 * links to the base-info, password and phone screens. Turning a switch on starts that platform's
 * login. QQ answers through this activity's IUiListener methods, fed by onActivityResult. WeChat
 * answers with a WeChatMsg on EventBus, whose code goes to BindPresenter. The presenter reports
 * back through the BindView callbacks, which set the switches and nickname labels from the cached
 * wechatNick and qqNick fields. The type strings "qq" and "msg" pick the platform in every path,
 * and turning a switch off asks for confirmation before unbinding.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.QQAuthInfo;
import com.dormera.composition.bean.QQUserDetailInfo;
import com.dormera.composition.bean.WeChatOpenInfo;
import com.dormera.composition.bean.event.WeChatMsg;
import com.dormera.composition.mvp.view.BindView;
import com.dormera.composition.mvp.BindPresenter;
import com.dormera.composition.util.LogUtils;
import app.support.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;

public class SimpleInfoActivity extends BaseActivity implements BindView,IWXAPIEventHandler,IUiListener{


    @butterknife.BindView(R.id.tv_title)
    TextView mTitle;

    @butterknife.BindView(R.id.sb_ios_we_chat)
    SwitchButton sb_ios_we_chat;
    @butterknife.BindView(R.id.sb_ios_qq)
    SwitchButton sb_ios_qq;

    @butterknife.BindView(R.id.tv_qq_nick)
    TextView tv_qq_nick;
    @butterknife.BindView(R.id.tv_we_chat_nick)
    TextView tv_we_chat_nick;


    /**
     * Created in initView; every login call below needs both SDK handles to exist first.
     */
    private IWXAPI wxApi;
    private Tencent tencentAuth;
    BindPresenter presenter;

    /**
     * Nicknames taken from the last profile fetched on this screen, so bindSuccess and unBindFail
     * can show them; they stay empty until such a fetch.
     */
    String wechatNick="";
    String qqNick="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_info);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        // The WeChat login code arrives as an EventBus event, so this registration must stay
        // paired with the unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        presenter=new BindPresenter(this);
        initView();
    }

    private void initView(){
        mTitle.setText("个人资料");
        PingDianUser userInfo = AppApplication.getInstance().getUserInfo();
        // A platform counts as bound only when the user's name for it is non-empty; with no user
        // at all both switches start off and both labels empty.
        boolean isQQOpen=userInfo!=null&&!TextUtils.isEmpty(userInfo.qq_name);
        boolean isWeChatOpen=userInfo!=null&&!TextUtils.isEmpty(userInfo.msg_name);

        // The switches are set before their listeners are attached below, so this initial state
        // neither starts a login nor opens the unbind dialog.
        sb_ios_qq.setChecked(isQQOpen);
        sb_ios_we_chat.setChecked(isWeChatOpen);
        tv_qq_nick.setText(isQQOpen?userInfo.qq_name:"");
        tv_we_chat_nick.setText(isWeChatOpen?userInfo.msg_name:"");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The WeChat SDK's onReq and onResp do nothing here; the login code reaches this screen
        // through onEventMainThread instead.
        wxApi.handleIntent(getIntent(), this);

        tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        sb_ios_we_chat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fires for user toggles and for setChecked calls; the callbacks that
                // only revert a switch use setCheckedNoEvent so they don't come back here.
                if(isChecked){
                    loginWeChat();
                }else{
                    showUnbindConfirm("msg");
                }
            }
        });
        sb_ios_qq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    loginQQ();
                }else{
                    showUnbindConfirm("qq");
                }

            }
        });
    }

    protected void initTitleBar() {

    }

    private void loginQQ() {
        // The result comes back to this activity's onComplete, onError or onCancel, after
        // onActivityResult hands the SDK the returned data.
        tencentAuth.login(this, "all", this);
    }

    private void loginWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The request state is the current time in milliseconds; nothing in this activity reads it
        // back.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This call feeds the returned intent to the QQ SDK, which then invokes this activity's
        // IUiListener methods.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @OnClick({R.id.rl_back,R.id.rl_user_info,R.id.rl_alter_psw,R.id.rl_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_user_info://基本信息
                startActivity(new Intent(this, UserBaseInfoActivity.class));
                break;
            case R.id.rl_alter_psw://用户修改密码
                // A hasPassWord value of "1" means a password already exists, so the
                // change-password screen opens with an empty old password. Any other value, or
                // null, leads to the set-password flow, as does a missing user.
                String hasPassWord = AppApplication.getInstance().getUserInfo() == null ? null
                        : AppApplication.getInstance().getUserInfo().hasPassWord;
                if(!TextUtils.isEmpty(hasPassWord)&& "1".equals(hasPassWord)){
                    Intent intent=new Intent(this, AlterPsw2Activity.class);
                    intent.putExtra("oldpsw","");
                    startActivityForResult(intent,115);
                }else{
                    startActivity(new Intent(this, AlterPsw1Activity.class));
                }
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, AlterPhoneActivity.class));
                break;
        }
    }

    /**
     * Asks before unbinding. The switch is already off when this runs; cancel or an outside touch
     * turns it back on, since the account is still bound.
     */
    private void showUnbindConfirm(final String type){
        // The dialog only decides: a confirmed unbind goes to the presenter, and a cancel
        // re-checks the switch.
        final Dialog dialog=new Dialog(this,R.style.BottomDialog);
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_bind_tips,null);
        Button bt_cancel=(Button)contentView.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss() so the cancel listener runs and turns the switch
                // back on.
                dialog.cancel();
            }
        });
        Button bt_confirm=(Button)contentView.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() skips the cancel listener, so the switch stays off while the unbind
                // request runs.
                dialog.dismiss();
                cancelBindAction(type);
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // An outside touch or the back key also cancels, and so also restores the switch.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                ("qq".equals(type) ? sb_ios_qq : sb_ios_we_chat).setCheckedNoEvent(true);
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    public void cancelBindAction(String type){
        // The outcome arrives through unBindSuccess or unBindFail with the same type string.
        presenter.unBindThirdCount(type);
    }


    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(WeChatMsg msg) {
        if (msg != null) {
            // The authorization code is traded for an access token; the presenter can then go on
            // through fetchWeChatUserInfo and goBindOrRegisterCount below.
            presenter.getWXAccessToken(msg.code);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }

    @Override
    public void onComplete(Object o) {
        // The QQ login response is parsed for token, expiry and openid, and these must be stored
        // on tencentAuth before getQQUserInfo, which builds its request from that token.
        QQAuthInfo qqInfo=JSON.parseObject(o.toString(),QQAuthInfo.class);
        saveQQAuthInfo(qqInfo);
        getQQUserInfo();
    }
    private void saveQQAuthInfo(QQAuthInfo info){
        try {
            // setAccessToken takes the expiry as a string, so a numeric expires_in of 7776000 is
            // passed as "7776000".
            tencentAuth.setAccessToken(info.access_token,String.valueOf(info.expires_in));
            tencentAuth.setOpenId(info.openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(UiError uiError) {
        // The switch is reverted without an event so the unbind dialog does not open.
        sb_ios_qq.setCheckedNoEvent(false);
        showToast("QQ登录失败");
    }

    @Override
    public void onCancel() {
        sb_ios_qq.setCheckedNoEvent(false);
    }

    @Override
    public void bindSuccess(String type) {
        // Any type other than "qq", including null or empty, is treated as WeChat; the same holds
        // in the three callbacks below.
        if(!TextUtils.isEmpty(type)&&"qq".equals(type)){
            sb_ios_qq.setChecked(true);
            tv_qq_nick.setText(qqNick);
        }else{
            sb_ios_we_chat.setChecked(true);;
            tv_we_chat_nick.setText(wechatNick);
        }
    }

    @Override
    public void bindFail(String type) {
        if(!TextUtils.isEmpty(type)&&"qq".equals(type)){
            // A failed bind only turns the switch back off, silently; the label is left unchanged.
            sb_ios_qq.setCheckedNoEvent(false);
        }else{
            sb_ios_we_chat.setCheckedNoEvent(false);
        }
    }

    @Override
    public void unBindSuccess(String type) {
        if(!TextUtils.isEmpty(type)&&"qq".equals(type)){
            sb_ios_qq.setChecked(false);
            tv_qq_nick.setText("");
        }else{
            sb_ios_we_chat.setChecked(false);
            tv_we_chat_nick.setText("");
        }
    }

    @Override
    public void unBindFail(String type) {
        if(!TextUtils.isEmpty(type)&&"qq".equals(type)){
            // A failed unbind turns the switch back on without an event and restores the cached
            // nickname.
            sb_ios_qq.setCheckedNoEvent(true);
            tv_qq_nick.setText(qqNick);
        }else{
            sb_ios_we_chat.setCheckedNoEvent(true);
            tv_we_chat_nick.setText(wechatNick);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this,message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void fetchWeChatUserInfo(String acessToken, String unionId) {
        // The token and id are passed straight back to the presenter, which makes the user-info
        // request.
        presenter.fetchWeChatUserInfo(acessToken,unionId);
    }

    @Override
    public void goBindOrRegisterCount(WeChatOpenInfo openInfo) {
        // The nickname is cached before the bind request so bindSuccess can show it on the label.
        wechatNick=openInfo.nickname;
        presenter.bindThirdCountLogin(openInfo.openid,openInfo.headimgurl,openInfo.nickname,"msg");
    }


    public void getQQUserInfo(){
        // The request uses the token that saveQQAuthInfo set on tencentAuth.
        UserInfo mInfo = new UserInfo(this, tencentAuth.getQQToken());
        mInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                QQUserDetailInfo qqUserDetailInfo= JSON.parseObject(o.toString(),QQUserDetailInfo.class);
                // The openid comes from tencentAuth and replaces whatever the profile parse left
                // in that field; figureurl_qq_2 is sent as the avatar URL.
                qqUserDetailInfo.openid=tencentAuth.getOpenId();
                qqNick=qqUserDetailInfo.nickname;
                presenter.bindThirdCountLogin(qqUserDetailInfo.openid,qqUserDetailInfo.figureurl_qq_2,qqUserDetailInfo.nickname,"qq");
            }

            @Override
            public void onError(UiError uiError) {
                // Errors and cancels here are only logged, and the QQ switch keeps whatever state
                // it has.
                LogUtils.e("GET_QQ_INFO_ERROR","获取qq用户信息错误");
            }

            @Override
            public void onCancel() {
                LogUtils.e("GET_QQ_INFO_CANCEL","获取qq用户信息取消");
            }
        });
    }


}
