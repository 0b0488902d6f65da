/*
 * Login screen offering phone-and-password login, a one-tap quick login through QuickLoginHelper,
 * and WeChat and QQ sign-in. Button taps all route through onClick, and network work goes to
 * LoginPresenter, which answers through the LoginView callbacks in this class. WeChat
 * authorization comes back as a WeChatMsg on EventBus, and the presenter exchanges its code; QQ
 * authorization comes back in onComplete. Third-party accounts that need a phone number go to the
 * bind screen with request code 115. A loginSuccess call, or a bind or register screen returning
 * success, sets result 102 and finishes, which the caller reads as "logged in".
 */
package com.dormera.composition.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.kh.keyboard.CustomKeyboard;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.QQAuthInfo;
import com.dormera.composition.bean.QQUserDetailInfo;
import com.dormera.composition.bean.ThirdBindBean;
import com.dormera.composition.bean.UserWeChatInfo;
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

import app.presenter.LoginPresenter;

import app.view.LoginView;

import support.DeviceUuidFactory;
import app.support.Logger;
import app.support.NetworkUtils;
import app.support.ToastUtils;

import app.login.QuickLoginHelper;
import app.login.QuickLoginToast;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.databinding.LoginCommonBinding;

public class LoginActivityCommon extends BaseActivity
        implements LoginView, IWXAPIEventHandler, IUiListener {

  public static Intent getCallingIntent(Context context, final Serializable params) {
    return new Intent(context, LoginActivityCommon.class);
  }

  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.title_layout)
  View title_layout;

  @BindView(R.id.btn_login_quick)
  TextView btn_login_quick;
  /**
   * Created in onCreate before initViews and given this activity as its LoginView, so its results
   * come back through the overridden view methods below.
   */
  LoginPresenter presenter;

  /**
   * Registered in initViews; sends the WeChat authorization request and routes an incoming intent
   * to onReq or onResp.
   */
  private IWXAPI wxApi;
  /**
   * Holds the QQ token and open id stored by saveQqAuth; getQQUserInfo reads them back to query
   * the profile.
   */
  private Tencent tencentApi;

  /**
   * Built at the end of onCreate, after the presenter exists; onResume and quickLogin both use it.
   */
  private QuickLoginHelper quickLoginHelper;

  /**
   * Shown instead of the system keyboard when the password field is tapped.
   */
  private CustomKeyboard keyboard;

  LoginCommonBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Data binding inflates the layout and sets it as content; ButterKnife then binds the
    // annotated fields on that same view tree, so it has to come after this.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login_common);
    ButterKnife.bind(this);
    // Paired with unregister in onDestroy; needed to receive the WeChatMsg that follows WeChat
    // authorization.
    EventBus.getDefault().register(this);

    setUpTranslucentStatus(title_layout);

    presenter = new LoginPresenter(this);
    initViews();
    initListeners();

    quickLoginHelper = new QuickLoginHelper(this, presenter);
  }

  private void quickLogin() {
    quickLoginHelper.doOnePass();
  }

  @OnClick(
          value = {
                  R.id.rl_back,
                  R.id.tv_forget_psw,
                  R.id.btn_login_quick,
                  R.id.btn_login,
                  R.id.rl_delete,
                  R.id.tv_register_now,
                  R.id.iv_wechat_login,
                  R.id.iv_qq_login,
          })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.btn_login_quick:
        quickLogin();
        break;
      case R.id.tv_forget_psw:
        goForgetPassword();
        break;
      case R.id.rl_delete:
        binding.phoneEdit.setText("");
        break;
      case R.id.tv_register_now:
        goRegister();
        break;
      case R.id.btn_login:
        {
          // Checked before the input is validated, so with no network no field error is shown.
          if (!NetworkUtils.isNetWorkAvailable(this)) {
            showErrorImageToast("暂无网络");
            return;
          }
          String account = binding.phoneEdit.getText().toString();
          String password = binding.passwordEdit.getText().toString();
          // The && short-circuits: the password is checked, and focused on error, only once the
          // account passes.
          if (checkAccount(account) && checkPassword(password)) {
            // A per-device identifier is sent along with the credentials.
            String deviceToken = new DeviceUuidFactory(this).getDeviceUuid().toString();
            presenter.sendLoginRequest(account, password, deviceToken);
          }
          break;
        }
      case R.id.iv_wechat_login:
        loginWeChat();
        break;
      case R.id.iv_qq_login:
        loginQq();
        break;
    }
  }

  private void goForgetPassword() {
    startActivity(new Intent(this, FindPswActivity.class));
  }

  private void goRegister() {
    // Request code 105 lets onActivityResult treat a RESULT_OK from registration as a login.
    startActivityForResult(new Intent(LoginActivityCommon.this, RegisterActivity.class), 105);
  }

  private boolean checkPassword(String password) {
    if (TextUtils.isEmpty(password)) {
      showToast("请输入密码");
      binding.passwordEdit.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * An empty account focuses the phone field; a non-empty one must also pass
   * ApkFileUtils.isMobile, and failing that shows a toast without moving focus.
   */
  private boolean checkAccount(String account) {
    if (TextUtils.isEmpty(account)) {
      showToast("请输入帐号");
      binding.phoneEdit.requestFocus();
      return false;
    }
    boolean mobile = com.dormera.composition.util.ApkFileUtils.isMobile(account);
    if (!mobile) {
      showToast("输入有误，请重新输入");
      return false;
    }
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The number for quick login is prefetched only on a mobile data connection.
    if (NetworkUtils.isMobileNetConnected(this)) {
      quickLoginHelper.prefetchNumber(false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 102 is passed back to the caller as "logged in"; a registration that returns
    // RESULT_OK, here or through the bind screen (115), counts as a login.
    if ((requestCode == 105 || requestCode == 115) && resultCode == RESULT_OK) {
      setResult(102);
      finish();
    }
    // A 102 from any child screen is forwarded unchanged; 105 from a child reopens registration.
    if (resultCode == 102) {
      setResult(102);
      finish();
    } else if (resultCode == 105) {
      goRegister();
    }
    // Always forwarded so the QQ SDK can deliver its login result to this activity's onComplete,
    // onError or onCancel, even when a branch above has already finished the activity.
    Tencent.onActivityResultData(requestCode, resultCode, data, this);
  }

  private void initViews() {
    mTitle.setText(R.string.login);

    // Starts masked; the checkbox below switches between masked and plain text.
    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    binding.passwordCheck.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                  binding.passwordEdit.setTransformationMethod(
                          HideReturnsTransformationMethod.getInstance());
                } else {
                  binding.passwordEdit.setTransformationMethod(
                          PasswordTransformationMethod.getInstance());
                }
              }
            });

    // 注册微信相关
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    // Lets a WeChat callback intent that launched this activity reach onReq or onResp.
    wxApi.handleIntent(getIntent(), this);

    // QQ相关
    tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());

    btn_login_quick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
  }

  private void initListeners() {
    binding.phoneEdit.addTextChangedListener(
            new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the phone field holds text.
                if (s.length() > 0) {
                  binding.deleteLayout.setVisibility(View.VISIBLE);
                } else {
                  binding.deleteLayout.setVisibility(View.GONE);
                }
              }

              @Override
              public void afterTextChanged(Editable s) {}
            });

    keyboard = new CustomKeyboard(this);
    // Tapping the password field opens the custom keyboard.
    binding.passwordEdit.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                keyboard.show(binding.passwordEdit);
              }
            });
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /*************************  WeChat *****************************/
  @Override
  public void onReq(BaseReq baseReq) {}

  @Override
  public void onResp(final BaseResp baseResp) {
    String code = baseResp.openId;
    // Any WeChat response opens the bind screen with no extras and without a request code, so its
    // result does not reach onActivityResult.
    startActivity(new Intent(this, ThirdLoginBindPhoneActivity.class));
  }

  /*************************  QQ, via Tencent SDK interface IUiListener *****************************/
  @Override
  public void onComplete(Object response) {
    // The QQ login response is parsed as JSON into QQAuthInfo, and the token is stored in the SDK
    // before the presenter logs in with the open id under platform "qq".
    QQAuthInfo info = JSON.parseObject(response.toString(), QQAuthInfo.class);
    saveQqAuth(info);

    presenter.thirdAccountLogin(info.openid, "qq", info.access_token, null);
  }

  @Override
  public void onError(UiError uiError) {}

  @Override
  public void onCancel() {}

  /*************************  EventBus for WeChat *****************************/
  @Subscribe
  public void onEventMainThread(WeChatMsg event) {
    if (event != null) {
      // The presenter exchanges the WeChat authorization code; its later results arrive through
      // fetchWeChatUserInfo, thirdLogin or goBindOrRegisterCount.
      presenter.getWXAccessToken(event.code);
    }
  }

  /*************************  view loading control *****************************/
  @Override
  public void showLoading(String message) {
    showLoadingDialog(message);
  }
  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  /*************************  data loading *****************************/
  @Override
  public void loginSuccess() {
    setResult(102);
    finish();
  }

  @Override
  public void showErrorView(String message) {
    showErrorImageToast(message);
  }

  @Override
  public void thirdLogin(UserWeChatInfo info) {
    if (info != null) {
      // WeChat accounts log in under platform "msg" and, unlike QQ, also pass the union id.
      presenter.thirdAccountLogin(info.openid, "msg", info.access_token, info.unionid);
    }
  }

  @Override
  public void fetchWeChatUserInfo(String accessToken, String openid) {
    presenter.fetchWeChatUserInfo(accessToken, openid);
  }

  @Override
  public void goBindOrRegisterCount(WeChatOpenInfo weChatOpenInfo) {
    Intent intent = new Intent(LoginActivityCommon.this, ThirdLoginBindPhoneActivity.class);
    // The bind screen receives the WeChat profile as a ThirdBindBean under the "bean" extra.
    intent.putExtra("bean", buildWeChatBindBean(weChatOpenInfo));
    // A result of 102 (bound), RESULT_OK (registered through Register4Activity) or 105 (go
    // register) from the bind screen acts in onActivityResult.
    startActivityForResult(intent, 115);
  }

  /*************************  Private Methods *****************************/
  private ThirdBindBean buildWeChatBindBean(WeChatOpenInfo info) {
    // Copies the WeChat profile into the shape the bind screen expects; platform "msg" matches the
    // one thirdLogin uses.
    ThirdBindBean bean = new ThirdBindBean();
    bean.headurl = info.headimgurl;
    bean.openid = info.openid;
    bean.platform = "msg";
    bean.nickname = info.nickname;
    bean.unionid = info.unionid;
    return bean;
  }

  private void loginQq() {
    // Requests all scopes; the result returns through onActivityResult into this activity's
    // onComplete, onError or onCancel.
    tencentApi.login(this, "all", this);
  }

  private void saveQqAuth(QQAuthInfo info) {
    try {
      // expires_in is stored as its decimal string, for example 3600 becomes "3600".
      tencentApi.setAccessToken(info.access_token, String.valueOf(info.expires_in));
      tencentApi.setOpenId(info.openid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  // 发起微信登录验证
  private void loginWeChat() {
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // The current time in milliseconds serves as the request's state string.
    req.state = String.valueOf(System.currentTimeMillis());
    wxApi.sendReq(req);
  }

  private ThirdBindBean buildQqBindBean(QQUserDetailInfo info) {
    ThirdBindBean bean = new ThirdBindBean();
    // QQ beans carry no union id, unlike the WeChat bean.
    bean.headurl = info.figureurl_qq_2;
    bean.openid = info.openid;
    bean.platform = "qq";
    bean.nickname = info.nickname;
    return bean;
  }

  /*************************  One pass quick login ********************/
  @Override
  public void ydQuickLoginNotRegist() {
    QuickLoginToast.showToast(this, "您的手机号还未注册账号，请先注册");
    // An unregistered number goes straight to registration with request code 105.
    goRegister();
  }

  @Override
  public void ydQuickLoginSuccess() {
    QuickLoginToast.showToast(this, "一键登录成功");
    // Clears the application's pending-login flag; unlike loginSuccess, this neither sets a result
    // nor finishes.
    AppApplication.getInstance().loginPending = false;
  }

  @Override
  public void showToast(String message) {
    ToastUtils.showToast(this, message, Toast.LENGTH_SHORT);
  }

  @Override
  public void getQQUserInfo() {
    // Uses the token stored by saveQqAuth during onComplete.
    QQToken qqToken = tencentApi.getQQToken();
    UserInfo info = new UserInfo(this, qqToken);
    info.getUserInfo(
            new IUiListener() {
              @Override
              public void onComplete(Object response) {
                QQUserDetailInfo info = JSON.parseObject(response.toString(), QQUserDetailInfo.class);
                // The open id is taken from the SDK rather than from the profile response.
                info.openid = tencentApi.getOpenId();
                Intent intent = new Intent(LoginActivityCommon.this, ThirdLoginBindPhoneActivity.class);
                intent.putExtra("bean", buildQqBindBean(info));
                // Same request code as the WeChat bind flow, so onActivityResult handles both
                // alike.
                startActivityForResult(intent, 115);
              }

              @Override
              public void onError(UiError uiError) {
                Logger.e("GET_QQ_INFO_ERROR", "获取qq用户信息错误");
              }

              @Override
              public void onCancel() {
                Logger.e("GET_QQ_INFO_CANCEL", "获取qq用户信息取消");
              }
            });
  }
}
