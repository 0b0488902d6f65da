/*
 * Changes the user's gender on the server and, on success, writes the new value into the locally
 * stored detail info before telling an AlterResultView. updateUserGender reads the stored user and
 * sends its city field with the chosen gender. It hands that gender to a GenderSubscriber, which
 * copies it into the saved UserInfo once the server answers "0".
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.UserInfo;

import app.network.parser.BaseParser;
import app.support.PrefsHelper;
import app.view.AlterResultView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserGenderPresenter {

    BaseParser parser = new BaseParser();
    AlterResultView view;

    public UserGenderPresenter(AlterResultView view) {
        this.view = view;
    }

    public void updateUserGender(String gender){
        GenderSubscriber subscriber = new GenderSubscriber();
        PingDianUser pingDianUser = PrefsHelper.getUserInfo(AppApplication.getInstance());
        // With no stored user, nothing is sent and the view gets no callback.
        if (pingDianUser != null) {
            subscriber.sex = gender;
            Observable<String> observable = ApiClient.getInstance().getPingDianApiService().updateUserGender(pingDianUser.city, gender);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }
    }

    class GenderSubscriber extends Subscriber<String> {
        /**
         * Starts as the currently stored sex, or null when no detail info is stored.
         * updateUserGender overwrites it before subscribing, and onNext writes whatever it holds
         * at reply time.
         */
        public String sex = PrefsHelper.getUserDetailInfo(AppApplication.getInstance()) != null
                ? PrefsHelper.getUserDetailInfo(AppApplication.getInstance()).sex : null;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.alterFail();
        }

        @Override
        public void onNext(String response) {
            // Success is reported only when the server returns "0"; otherwise the view hears
            // failure.
            if (!TextUtils.isEmpty(response)) {
                String code = parser.parsePingDianCode(response);
                if ("0".equals(code)) {
                    // Detail info is read again when the reply arrives, so fields saved meanwhile
                    // are kept and only sex is replaced. If nothing is stored, the server change
                    // still counts as success.
                    UserInfo userInfo = PrefsHelper.getUserDetailInfo(AppApplication.getInstance());
                    if (userInfo != null) {
                        userInfo.sex = this.sex;
                        PrefsHelper.saveUserDetailInfo(AppApplication.getInstance(), userInfo);
                    }
                    view.alterSuccess();
                    return;
                }
            }
            view.alterFail();
        }
    }


    public void destroy() {

    }

    public void resume() {

    }

    public void pause() {
    }

    public void unSubscribe() {

    }
}
