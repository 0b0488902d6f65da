/*
 * Renames the user on the server and copies the new name into the stored detail info, reporting to
 * an AlterStatusView. updateUserName reads the stored user, sends its city field with the new
 * name, and leaves that name on a NameSubscriber. When the server answers "0", the subscriber
 * saves the name locally and calls alterSuccess.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.UserInfo;

import app.network.parser.BaseParser;
import app.support.PrefsHelper;
import app.view.AlterStatusView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserNamePresenter  {

    AlterStatusView view;
    BaseParser parser = new BaseParser();

    public UserNamePresenter(AlterStatusView view) {
        this.view = view;
    }

    public void updateUserName(String userName){
        NameSubscriber subscriber = new NameSubscriber();
        PingDianUser pingDianUser = PrefsHelper.getUserInfo(AppApplication.getInstance());
        // With no stored user, no request is made and the view gets no callback.
        if (pingDianUser != null) {
            subscriber.alias = userName;
            Observable<String> observable = ApiClient.getInstance().getPingDianApiService()
                    .updateUserName(pingDianUser.city, userName);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    class NameSubscriber extends Subscriber<String> {

        /**
         * Defaults to the stored accAlias, but updateUserName replaces it before subscribing. On
         * success it is saved into showName, not accAlias.
         */
        public String alias = PrefsHelper.getUserDetailInfo(AppApplication.getInstance()) != null
                ? PrefsHelper.getUserDetailInfo(AppApplication.getInstance()).accAlias : null;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.alterFail();
        }

        @Override
        public void onNext(String response) {
            // An empty reply ends without calling the view at all. Only a non-empty reply whose
            // code is not "0" reaches alterFail.
            if (!TextUtils.isEmpty(response)) {
                String code = parser.parsePingDianCode(response);
                if ("0".equals(code)) {
                    // Reloaded when the reply arrives, so the other stored fields stay current. A
                    // missing record skips the save but still reports success.
                    UserInfo userInfo = PrefsHelper.getUserDetailInfo(AppApplication.getInstance());
                    if (userInfo != null) {
                        userInfo.showName = alias;
                        PrefsHelper.saveUserDetailInfo(AppApplication.getInstance(), userInfo);
                    }
                    view.alterSuccess();
                } else {
                    view.alterFail();
                }
            }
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
