/*
 * Refreshes the stored user profile and redeems a card code for a PingDianExchangeView, with
 * requests on the io scheduler and results on the main thread. requestUserDetailInfo fetches base
 * info using the saved token and udid. UserInfoSubscriber then copies the token from PrefsHelper
 * and the jToken from the application's current user into the parsed profile before saving it, and
 * only then asks the view to render. exchangePingDianCard posts the code as a form body and reads
 * the reply with Gson rather than the shared parser.
 */
package app.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.ExchangeCodeBean;
import com.dormera.composition.bean.PingDianUser;

import app.network.RequestParams;
import app.network.parser.UserJsonParser;
import app.support.PrefsHelper;
import app.view.PingDianExchangeView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter {

    PingDianExchangeView view;
    UserJsonParser parser = new UserJsonParser();

    public ProfilePresenter(PingDianExchangeView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void destroy() {

    }

    public void pause() {
    }

    public void unSubscribe() {
    }

    public void requestUserDetailInfo() {
        UserInfoSubscriber subscriber = new UserInfoSubscriber();
        Map<String, Object> map = new HashMap<>();
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService()
                .getUserBaseInfo(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Errors, empty bodies and an EC other than "0" are ignored and call no view method.
     */
    class UserInfoSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                CommonBean cb = parser.parseCommonResult(s);
                if ("0".equals(cb.EC)) {
                    PingDianUser userInfo = parser.parseUserInfo(cb.BM);
                    // Copied before the save so that the stored record keeps the session token and
                    // jToken in use when the request was made.
                    userInfo.token = PrefsHelper.getUserToken(AppApplication.getInstance());
                    userInfo.jToken = AppApplication.getInstance().getUserInfo().jToken;
                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), userInfo);
                    // Called after the save, so the view can read the refreshed user back from
                    // storage.
                    view.userInfoRender();
                }
            }
        }
    }

    /**
     * The form body carries only the "code" field; no token or udid is added here.
     */
    public void exchangePingDianCard(String pingDianCode) {

        FormBody formBody = new FormBody.Builder()
                .add("code", pingDianCode)
                .build();

        ApiClient.getInstance().getPingDianApiService()
                .exchangeCard(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        PingDianExchangeView pingDianExchangeView = ProfilePresenter.this.view;
                        // Throwable.getMessage can be null, so the view may receive null as the
                        // failure text.
                        String message = e.getMessage();
                        pingDianExchangeView.onExchangePingDianCardFaild(message);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            // A code of 0 means the card was redeemed; any other code passes the
                            // reply's msg to the failure callback, and an empty body calls
                            // neither.
                            ExchangeCodeBean exchangeCodeBean = new Gson().fromJson(s, ExchangeCodeBean.class);
                            if (exchangeCodeBean.getCode() == 0) {
                                view.onExchangePingDianCardSuccess();
                            } else {
                                PingDianExchangeView pingDianExchangeView = ProfilePresenter.this.view;
                                String msg = exchangeCodeBean.getMsg();
                                pingDianExchangeView.onExchangePingDianCardFaild(msg);
                            }
                        }
                    }
                });

    }
}
