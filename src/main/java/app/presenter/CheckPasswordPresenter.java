/*
 * Checks the logged-in student's password against the server and hands the result to a
 * SecurityVerifyView. checkPsw builds the request from the stored token, the password and the
 * device udid. It then subscribes a PasswordSubscriber that carries the password along, so a
 * successful check can pass the same value back through checkPswSuccess.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.SecurityVerifyView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPasswordPresenter {

    SecurityVerifyView view;
    ListJsonParser parser = new ListJsonParser();

    public CheckPasswordPresenter(SecurityVerifyView view) {
        this.view = view;
    }


    public void checkPsw(String password){
        PasswordSubscriber subscriber = new PasswordSubscriber();
        // The password is set on the subscriber before subscribing because onNext runs later, on
        // the main thread, and needs it for checkPswSuccess.
        subscriber.password = password;
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        sendParams.put("password", password);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        Observable<String> observable = ApiClient.getInstance().getPingDianApiService().checkStudentPsw(RequestParams.getRequestParam(sendParams));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    class PasswordSubscriber extends Subscriber<String> {
        public String password = "";

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Any transport or parse failure shows one fixed message instead of the exception
            // text.
            view.checkPswFail("验证失败，请重试");
        }

        @Override
        public void onNext(String response) {
            if (!TextUtils.isEmpty(response)) {
                CommonBean data = parser.parseCommonResult(response);
                // EC is compared directly here, so success requires the parser to return exactly
                // the string "0". An empty reply triggers neither callback.
                if ("0".equals(data.EC)) {
                    view.checkPswSuccess(password);
                } else {
                    view.checkPswFail(data.EM);
                }
            }
        }
    }
}
