package com.dormera.composition.mvp;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.UserWeChatInfo;
import com.dormera.composition.mvp.view.BindView;

import app.network.ApiUrls;
import app.network.RequestParams;
import app.network.parser.UserJsonParser;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料页绑定、解绑 QQ 和微信；失败时显示 EM 并通知页面复原开关
 */
public class BindPresenter {

    private BindView view;
    private UserJsonParser parser = new UserJsonParser();

    public BindPresenter(BindView view) {
        this.view = view;
    }

    public void bindThirdCountLogin(String openId, String thirdAccountHead, String thirdAccountName, final String thirdType) {
        view.showLoading("请求中");
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("openid", openId);
        sendParams.put("thirdAccountHead", thirdAccountHead);
        sendParams.put("thirdAccountName", thirdAccountName);
        sendParams.put("thirdAccountType", thirdType);
        sendParams.put("token", AppApplication.getInstance().getUserInfo().token);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("userType", "stu");
        ApiClient.getInstance().getPingDianApiService().thirdAccountBinding(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.bindFail(thirdType);
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean commonResult = parser.parseCommonResult(response);
                            if ("0".equals(commonResult.EC)) {
                                view.bindSuccess(thirdType);
                            } else {
                                view.showToast(commonResult.EM);
                                view.bindFail(thirdType);
                            }
                        }
                    }
                });
    }

    public void unBindThirdCount(final String thirdType) {
        view.showLoading("请求中");
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("thirdAccountType", thirdType);
        sendParams.put("token", AppApplication.getInstance().getUserInfo().token);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("userType", "stu");
        ApiClient.getInstance().getPingDianApiService().thirdAccountUnBinding(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.unBindFail(thirdType);
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean commonResult = parser.parseCommonResult(response);
                            if ("0".equals(commonResult.EC)) {
                                view.unBindSuccess(thirdType);
                            } else {
                                view.showToast(commonResult.EM);
                                view.unBindFail(thirdType);
                            }
                        }
                    }
                });
    }

    /**
     * 用微信授权码换 access_token，再由页面取用户信息
     */
    public void getWXAccessToken(String code) {
        ApiClient.getInstance().getWithUrl(ApiUrls.WECHAT_BASE_URL)
                .getWeiXinAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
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

    public void fetchWeChatUserInfo(String accessToken, String openId) {
        ApiClient.getInstance().getWithUrl(ApiUrls.WECHAT_BASE_URL).fetchWeChatUserInfo(accessToken, openId)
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
                            view.goBindOrRegisterCount(parser.parseWeChatOpenInfo(response));
                        }
                    }
                });
    }
}
