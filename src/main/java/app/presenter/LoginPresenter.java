/*
 * Handles password, one-click and third-party logins for a LoginView, and binding or unbinding
 * third-party accounts for an AccountBindView. Each request goes through ApiClient on the io
 * scheduler, and its response is delivered on the Android main thread. A successful login saves
 * the parsed user through PrefsHelper, posts a UserLoginMsg on the default EventBus, and then
 * notifies the view. Password and one-click logins first pass the saved user through checkToken,
 * which starts a token refresh when the expiry has passed; RefreshTokenSubscriber then finishes
 * that login. The WeChat path runs through the view: getWXAccessToken feeds thirdLogin, and
 * thirdAccountLogin asks the view to fetch user info when the server reports no linked account.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;
import com.dormera.composition.bean.event.UserLoginMsg;
import com.dormera.composition.util.ApkFileUtils;

import app.network.ApiUrls;
import app.network.RequestParams;
import app.redpacket.RefreshTokenResponse;
import app.network.parser.UserJsonParser;
import app.login.QuickLoginHelper;
import app.support.PrefsHelper;
import app.support.StringUtils;
import app.view.AccountBindView;
import app.view.LoginView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter {

    /**
     * Set only by the LoginView constructor and null otherwise, which is why
     * RefreshTokenSubscriber and checkToken test it before use.
     */
    private LoginView loginView;
    /**
     * Set only by the AccountBindView constructor; the bind and unbind methods dereference it
     * without a check, so they need an instance built with that constructor.
     */
    private AccountBindView bindView;
    /**
     * Shared by every subscriber to turn response strings into CommonBean, PingDianUser and WeChat
     * info objects.
     */
    private UserJsonParser parser = new UserJsonParser();

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    public LoginPresenter(AccountBindView accountBindView) {
        this.bindView = accountBindView;
    }

    /**
     * These lifecycle hooks have empty bodies, so calling them does not affect any request already
     * subscribed.
     */
    public void resume() {
    }

    public void destroy() {

    }

    public void pause() {
    }

    public void unSubscribe() {
    }

    /**
     * Subscriber for sendLoginRequest; loading is hidden on completion or error, and the view is
     * told of success only when the token is still valid.
     */
    public class LoginSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
            loginView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            loginView.hideLoading();
        }

        @Override
        public void onNext(String jsonString) {
            // An empty body calls no view method here; onCompleted still hides the loading
            // indicator.
            if (!TextUtils.isEmpty(jsonString)) {
                CommonBean cb = parser.parseCommonResult(jsonString);
                // An EC of "0" means success, with the login payload in BM; any other value shows
                // the server's EM text.
                if ("0".equals(cb.EC)) {
                    PingDianUser pu = parser.parseLoginData(cb.BM);
                    // The user is saved before checkToken so that RefreshTokenSubscriber can read
                    // it back through PrefsHelper.getUserInfo and replace only jToken.
                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), pu);
                    // 判断token是否过期，过期则请求刷新token
                    if (checkToken(pu)) {
                        // Reached only when checkToken returns true; for an expired token,
                        // RefreshTokenSubscriber posts the event and calls loginSuccess instead.
                        UserLoginMsg ulm = new UserLoginMsg();
                        ulm.isUserLogin = true;
                        ulm.userType = pu.city;
                        EventBus.getDefault().post(ulm);
                        loginView.loginSuccess();
                    }
                } else {
                    loginView.showErrorView(cb.EM);
                }
            }
        }
    }

    /**
     * Completes a login whose token had expired. On code 0 it loads the user saved just before
     * checkToken ran, swaps in the new jToken, saves it again and reports the login as in the
     * direct path.
     */
    class RefreshTokenSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
            if (loginView != null) {
                loginView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (loginView != null) {
                loginView.hideLoading();
            }
        }

        @Override
        public void onNext(String jsonString) {
            if (!TextUtils.isEmpty(jsonString)) {
                // The reply is parsed with fastjson into RefreshTokenResponse, not with the shared
                // parser, so success is read from getCode rather than from an EC string.
                RefreshTokenResponse response = com.alibaba.fastjson.JSON.parseObject(jsonString, RefreshTokenResponse.class);
                if (response.getCode() == 0) {
                    // Depends on the caller having saved the user already; that order is set in
                    // LoginSubscriber and ydTokenValidate.
                    PingDianUser pu = PrefsHelper.getUserInfo(AppApplication.getInstance());
                    pu.jToken = response.getJToken();
                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), pu);
                    UserLoginMsg ulm = new UserLoginMsg();
                    ulm.isUserLogin = true;
                    ulm.userType = pu.city;
                    EventBus.getDefault().post(ulm);
                    if (loginView != null) {
                        loginView.loginSuccess();
                    }
                } else {
                    if (loginView != null) {
                        loginView.showErrorView(response.getMsg());
                    }
                }
            } else {
                if (loginView != null) {
                    // An empty reply shows a fixed failure text, whereas LoginSubscriber ignores
                    // an empty body.
                    loginView.showErrorView("刷新Token失败");
                }
            }
        }
    }

    /**
     * Needs the LoginView constructor. The psi argument is sent as "phone", and the loading text
     * set here is cleared by LoginSubscriber or RefreshTokenSubscriber.
     */
    public void sendLoginRequest(String psi, String pwd, String uuid) {
        loginView.showLoading("登录中");
        // 请求登录
        String versionName = ApkFileUtils.getAppInfo(AppApplication.getInstance(), 1);
        LoginSubscriber subscriber = new LoginSubscriber();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", psi);
        map.put("password", pwd);
        // Falls back to "" when StringUtils.isEmpty reports the version name as empty, so the key
        // is always present.
        map.put("appVersion", StringUtils.isEmpty(versionName) ? "" : versionName);
        map.put("uuid", uuid);
        ApiClient.getInstance().getPingDianApiService()
                .sendLogin(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Treats expires as epoch milliseconds and valid only while strictly later than now. For
     * example, expires 5000 with a clock of 4999 returns true, while a clock of 5000 triggers a
     * refresh. A null or non-numeric expires makes Long.parseLong throw NumberFormatException.
     */
    private boolean checkToken(PingDianUser pu) {
        long expires = Long.parseLong(pu.expires);
        long currentTime = System.currentTimeMillis();
        if (currentTime < expires) {
            // Token未过期
            return true;
        } else {
            // Token已过期，刷新信息
            if (loginView != null) {
                loginView.showLoading("更新token...");
            }
            RefreshTokenSubscriber subscriber = new RefreshTokenSubscriber();
            // The refresh sends both the stored jToken and refreshToken; its result reaches the
            // view only through RefreshTokenSubscriber.
            ApiClient.getInstance().getPingDianApiService()
                    .doRefreshToken(pu.jToken, pu.refreshToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
        // Returns false on the expired path even though a refresh has started, so callers must not
        // report success themselves.
        return false;
    }

    /**
     * Validates a one-click login token. The response screen held by mQuickLoginHelper is closed
     * after any response or a network error.
     */
    public void ydTokenValidate(String token, String accessId, QuickLoginHelper mQuickLoginHelper) {
        // Passes accessId before token, which is the reverse of this method's parameter order.
        ApiClient.getInstance().getPingDianApiService()
                .oneclick(accessId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.showErrorView("网络请求失败");
                        mQuickLoginHelper.closeActivity();
                    }

                    @Override
                    public void onNext(String jsonData) {
                        if (!TextUtils.isEmpty(jsonData)) {
                            try {
                                JSONObject mObject = JSON.parseObject(jsonData);
                                // fastjson's getInteger returns null for a missing key, and
                                // unboxing that null throws; the catch below turns it into the
                                // parse-failure message.
                                int code = mObject.getInteger("code");
                                if (code == 0) {
                                        // 解析新用户登录数据
                                        String jtoken = mObject.containsKey("jtoken") ? mObject.getString("jtoken") : "";
                                        // A non-empty jtoken marks an existing account; a missing
                                        // or empty one is reported to the view as not registered.
                                        if (!StringUtils.isEmpty(jtoken)) {
                                            // The whole response is handed to parseLoginData here,
                                            // while password login passes only the BM part.
                                            PingDianUser pu = parser.parseLoginData(jsonData);
                                            PrefsHelper.saveUserInfos(AppApplication.getInstance(), pu);
                                            // 判断token是否过期，过期则请求刷新token
                                            if (checkToken(pu)) {
                                                UserLoginMsg ulm = new UserLoginMsg();
                                                ulm.isUserLogin = true;
                                                ulm.userType = pu.city;
                                                EventBus.getDefault().post(ulm);
                                                // Both callbacks run, in this order, and only when
                                                // the token has not expired.
                                                loginView.ydQuickLoginSuccess();
                                                loginView.loginSuccess();
                                            }
                                        } else {
                                            loginView.ydQuickLoginNotRegist();
                                        }
                                } else {
                                    String msg = mObject.getString("msg");
                                    // Appends the code to the server text, giving for example
                                    // "msg, code = 3".
                                    loginView.showErrorView(msg + ", code = " + code);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The raw response follows the message after a newline; any
                                // exception in the branch above, including a NumberFormatException
                                // from checkToken, ends up here.
                                loginView.showErrorView("数据不正确，解析失败。\n" + jsonData);
                            }
                        } else {
                            loginView.showErrorView("返回数据为空");
                        }
                        // Runs on every onNext, including error and unregistered cases, so the
                        // quick-login screen always closes once a response arrives, as it does
                        // on a network error.
                        mQuickLoginHelper.closeActivity();
                    }
                });
    }

    /**
     * Exchanges a WeChat authorization code for an access token at WECHAT_BASE_URL using the
     * authorization_code grant. The parsed UserWeChatInfo goes to loginView.thirdLogin; an error
     * or an empty body calls no view method.
     */
    public void getWXAccessToken(String code) {
        String appId = "YOUR_WECHAT_APP_ID";
        String secret = "YOUR_WECHAT_APP_SECRET";
        String grant_type = "authorization_code";
        Map<String, String> map = new HashMap<>();

        ApiClient.getInstance().getWithUrl(ApiUrls.WECHAT_BASE_URL)
                .getWeiXinAccessToken(appId, secret, code, grant_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String jsonData) {
                        // 解析
                        if (!TextUtils.isEmpty(jsonData)) {
                            UserWeChatInfo info = parser.parseWeChatAuthInfo(jsonData);
                           loginView.thirdLogin(info);
                        }
                    }
                });
    }

    /**
     * Requests the WeChat profile for an access token and openid and hands the parsed
     * WeChatOpenInfo to goBindOrRegisterCount; an error or an empty body calls no view method.
     */
    public void fetchWeChatUserInfo(String access_token, String openid) {
        ApiClient.getInstance().getWithUrl(ApiUrls.WECHAT_BASE_URL)
                .fetchWeChatUserInfo(access_token, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String jsonData) {
                        // 解析
                        if (!TextUtils.isEmpty(jsonData)) {
                            WeChatOpenInfo info = parser.parseWeChatOpenInfo(jsonData);
                            loginView.goBindOrRegisterCount(info);
                        }
                    }
                });
    }

    /**
     * Asks the server whether an openid is linked to an account. No loading indicator is shown,
     * and an error or an empty body calls no view method.
     */
    public void thirdAccountLogin(String openid, String thirdAccountType, String access_token, String unionid) {
        Map<String, Object> map = new HashMap<>();

        map.put("deviceType", "ANDROID");
        map.put("openid", openid);
        // unionid不为null或空传入
        if (!TextUtils.isEmpty(unionid)) {
            map.put("unionid", unionid);
        }
        map.put("thirdAccountType", thirdAccountType);
        // Every request from this presenter sends userType "stu".
        map.put("userType", "stu");

        ApiClient.getInstance().getPingDianApiService()
                .thirdAccountLogin(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String jsonData) {
                        // 解析
                        if (!TextUtils.isEmpty(jsonData)) {
                            CommonBean cb = parser.parseCommonResult(jsonData);
                            if ("0".equals(cb.EC)) {
                                // BM is itself a JSON object; its "state" field is "0" only when
                                // the third-party account is already linked.
                                JSONObject mObject = JSON.parseObject(cb.BM);
                                String state = mObject.getString("state");
                                // 0:成功
                                if (TextUtils.isEmpty(state) || !"0".equals(state)) {
                                    // An unlinked account with type "qq" asks the view for QQ user
                                    // info; any other type goes to the view's fetchWeChatUserInfo
                                    // with the same access_token and openid.
                                    if ("qq".equals(thirdAccountType)) {
                                        loginView.getQQUserInfo();
                                    } else {
                                        loginView.fetchWeChatUserInfo(access_token, openid);
                                    }
                                } else {
                                    String slist = mObject.getString("slist");
                                    // The login payload sits in "slist" as a string. Unlike
                                    // password login, no checkToken runs before the success event
                                    // is posted.
                                    PingDianUser pu = parser.parseLoginData(slist);
                                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), pu);
                                    UserLoginMsg ulm = new UserLoginMsg();
                                    ulm.isUserLogin = true;
                                    ulm.userType = pu.city;
                                    EventBus.getDefault().post(ulm);

                                    loginView.loginSuccess();
                                }
                            } else {
                                loginView.showErrorView(cb.EM);
                            }
                        }
                    }
                });
    }

    /**
     * Links a third-party account to a phone number through thirdAccountLoginBinding, the same
     * endpoint that bindThirdCountLogin and unBindThirdCount use with other fields. The
     * thirdAccountType parameter is final so the anonymous subscriber can read it.
     */
    public void bindThirdCount(String phone,
                               String openid,
                               String thirdAccountHead,
                               String thirdAccountName,
                               final String thirdAccountType){
        // Balanced by hideLoading in onCompleted or onError.
        bindView.showLoading("请求中");
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType","ANDROID");
        map.put("openid",openid);
        map.put("phone",phone);
        map.put("thirdAccountHead",thirdAccountHead);
        map.put("thirdAccountName",thirdAccountName);
        map.put("thirdAccountType",thirdAccountType);
        map.put("userType", "stu");
        ApiClient.getInstance().getPingDianApiService()
                .thirdAccountLoginBinding(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        bindView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        bindView.hideLoading();

                    }

                    @Override
                    public void onNext(String s) {
                        // 解析
                        if (!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            // An EC other than "0" calls no view method beyond hiding loading.
                            if ("0".equals(commonBean.EC)){
                                JSONObject mObject = JSON.parseObject(commonBean.BM);
                                String state = mObject.getString("state");
                                // 0:成功
                                if (TextUtils.isEmpty(state) || !"0".equals(state)) {
                                    bindView.goFullFillInfoAndRegister();
                                } else {
                                    String slist = mObject.getString("slist");
                                    PingDianUser pu = parser.parseLoginData(slist);
                                    // A completed bind also logs the user in, so the user is saved
                                    // and the login event is posted before bindSuccess.
                                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), pu);
                                    UserLoginMsg ulm = new UserLoginMsg();
                                    ulm.isUserLogin = true;
                                    ulm.userType = pu.city;
                                    EventBus.getDefault().post(ulm);
                                    bindView.bindSuccess(thirdAccountType);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Binds a third-party account for a user who is already logged in, identifying them by the
     * token and udid from AppApplication's current user instead of a phone. The reply's state is
     * not checked: EC "0" alone counts as success.
     */
    public void bindThirdCountLogin(String openid,
                               String thirdAccountHead,
                               String thirdAccountName,
                               final String thirdAccountType){
        bindView.showLoading("请求中");
        Map<String, Object> map = new HashMap<>();
        map.put("openid",openid);
        map.put("thirdAccountHead",thirdAccountHead);
        map.put("thirdAccountName",thirdAccountName);
        map.put("thirdAccountType",thirdAccountType);
        map.put("token", AppApplication.getInstance().getUserInfo().token);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("userType", "stu");
        ApiClient.getInstance().getPingDianApiService()
                .thirdAccountLoginBinding(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        bindView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        bindView.hideLoading();

                    }

                    @Override
                    public void onNext(String s) {
                        // 解析
                        if (!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)){
                                bindView.bindSuccess(thirdAccountType);
                            }else {
                                // A failed EC shows the server's EM as a toast.
                                bindView.showToast(commonBean.EM);
                            }
                        }
                    }
                });

    }


    /**
     * Sends only the account type with token and udid, and no openid, to the same binding
     * endpoint. EC "0" reports the unbind, and any other EC shows EM as a toast.
     */
    public void unBindThirdCount(final String thirdAccountType){
        bindView.showLoading("请求中");
        Map<String, Object> map = new HashMap<>();
        map.put("thirdAccountType",thirdAccountType);
        map.put("token", AppApplication.getInstance().getUserInfo().token);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("userType", "stu");
        ApiClient.getInstance().getPingDianApiService()
                .thirdAccountLoginBinding(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        bindView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        bindView.hideLoading();

                    }

                    @Override
                    public void onNext(String s) {
                        // 解析
                        if (!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)){
                                bindView.unBindSuccess(thirdAccountType);
                            }else {
                                bindView.showToast(commonBean.EM);
                            }
                        }
                    }
                });

    }


}
