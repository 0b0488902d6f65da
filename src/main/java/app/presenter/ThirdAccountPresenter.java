/*
 * Links and unlinks third-party accounts for a student, runs the WeChat sign-in handshake and
 * cancels the account, reporting each outcome to a WeChatBindView. Binding and unbinding post the
 * account data with the user's token, udid and a fixed userType of "stu", and wrap the request in
 * showLoading and hideLoading. The WeChat flow takes two steps driven through the view. First,
 * getWXAccessToken exchanges an authorization code for an access token and openid and hands them
 * to view.fetchWeChatUserInfo. Then fetchWeChatUserInfo here loads the profile and passes it to
 * goBindOrRegisterCount. Every call runs on the io scheduler and delivers on the main thread.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.bean.WeChatOpenInfo;

import app.network.ApiUrls;
import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.network.parser.UserJsonParser;
import app.support.PrefsHelper;
import app.view.WeChatBindView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThirdAccountPresenter {

    private WeChatBindView view;
    private UserJsonParser parser = new UserJsonParser();


    public ThirdAccountPresenter(WeChatBindView view) {
        this.view = view;
    }


    public void destroy() {

    }

    public void resume() {

    }

    public void pause() {
    }

    public void unSubscribe() {

    }

    /**
     * thirdType is final because the anonymous subscriber echoes it back through bindSuccess.
     */
    public void bindThirdCountLogin(String openID, String thirdAccountHead, String thirdAccountNickName, final String thirdType, String unionID){
        view.showLoading("请求中");
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("openid", openID);
        // unionid is added only when non-empty, so a missing union id leaves the key out of the
        // request instead of sending an empty value.
        if (!TextUtils.isEmpty(unionID))
            sendParams.put("unionid", unionID);
        sendParams.put("thirdAccountHead", thirdAccountHead);
        sendParams.put("thirdAccountName", thirdAccountNickName);
        sendParams.put("thirdAccountType", thirdType);
        // The token comes from the in-memory user info here, whereas the other presenters read it
        // through PrefsHelper.
        sendParams.put("token", AppApplication.getInstance().getUserInfo().token);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("userType", "stu");
        Observable<String> observable = ApiClient.getInstance().getPingDianApiService().thirdAccountBinding(RequestParams.getRequestParam(sendParams));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // hideLoading runs on both terminal events, so the indicator clears whatever
                    // the outcome. A non-zero EC shows the server's EM as a toast, and an empty
                    // reply shows nothing.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean commonResult = parser.parseCommonResult(response);
                            if ("0".equals(commonResult.EC)) {
                                view.bindSuccess(thirdType);
                            } else {
                                view.showToast(commonResult.EM);
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as binding but needs only the account type. The loading and EC
     * handling are identical, and unBindSuccess echoes thirdType.
     */
    public void unBindThirdCount(String thirdType){
        view.showLoading("请求中");
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("thirdAccountType", thirdType);
        sendParams.put("token", AppApplication.getInstance().getUserInfo().token);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("userType", "stu");
        Observable<String> observable = ApiClient.getInstance().getPingDianApiService().thirdAccountUnBinding(RequestParams.getRequestParam(sendParams));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean commonResult = parser.parseCommonResult(response);
                            if ("0".equals(commonResult.EC)) {
                                view.unBindSuccess(thirdType);
                            } else {
                                view.showToast(commonResult.EM);
                            }
                        }
                    }
                });
    }



    public void fetchWeChatUserInfo(String mAccessToken, String mOpenID){
        // Goes to the WeChat base URL instead of the app's own API. Errors and empty replies are
        // dropped, so the handshake simply stops without telling the view.
        ApiClient.getInstance().getWithUrl(ApiUrls.WECHAT_BASE_URL).fetchWeChatUserInfo(mAccessToken, mOpenID)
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
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            WeChatOpenInfo weChatUserInfo = parser.parseWeChatOpenInfo(response);
                            view.goBindOrRegisterCount(weChatUserInfo);
                        }
                    }
                });
    }

    public void getWXAccessToken(String code){
        String APP_ID = "YOUR_WECHAT_APP_ID";
        String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
        // Requests the token with grant type "authorization_code" for the given code. The parsed
        // access token and openid go back to the view, which starts the profile lookup.
        ApiClient.getInstance().getWithUrl(ApiUrls.WECHAT_BASE_URL).getWeiXinAccessToken(APP_ID, APP_SECRET, code, "authorization_code")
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
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            UserWeChatInfo weChatInfo = parser.parseWeChatAuthInfo(response);
                            view.fetchWeChatUserInfo(weChatInfo.access_token, weChatInfo.openid);
                        }
                    }
                });
    }

    /**
     * Sends the stored user's phone as userId, together with the given code, to zuoWenHaoPay. The
     * loading indicator is hidden in onError and onNext, not in onCompleted.
     */
    public void unRegeistAccount(String code){
        view.showLoading("请求中...");
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("userId", PrefsHelper.getUserInfo(AppApplication.getInstance()).phone);
        sendParams.put("code", code);
        ApiClient.getInstance().getPingDianApiService().zuoWenHaoPay(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast("访问失败，请重试");
            }

            @Override
            public void onNext(String response) {
                // Every reply ends in exactly one unRegistAccountComplete call. An empty message
                // means success, a fixed prefix followed by the server's EM means refusal, and a
                // separate fixed message covers an empty reply. This branch makes a new
                // ListJsonParser instead of using the UserJsonParser field.
                view.hideLoading();
                if (!TextUtils.isEmpty(response)) {
                    ListJsonParser parser = new ListJsonParser();
                    CommonBean result = parser.parseCommonResult(response);
                    if ("0".equals(result.EC)) {
                        view.unRegistAccountComplete("");
                    } else {
                        view.unRegistAccountComplete("注销失败：" + result.EM);
                    }
                } else {
                    view.unRegistAccountComplete("数据错误");
                }
            }
        });
    }
}
