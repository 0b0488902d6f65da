/*
 * Changes the signed-in user's password or phone number and reports the result to an
 * AlterDialogView. Both methods take the token from the user stored by PrefsHelper and the udid
 * from the application's user info. They post on the io scheduler and handle the reply on the main
 * thread. A delivered response first hides the dialog, then reports success or failure. A
 * transport error calls alterFail only.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.PingDianUser;

import app.network.RequestParams;
import app.network.parser.BaseParser;
import app.support.PrefsHelper;
import app.view.AlterDialogView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter {


    BaseParser parser = new BaseParser();
    AlterDialogView view;

    public UserInfoPresenter(AlterDialogView view) {
        this.view = view;
    }

    /**
     * Used only by updateUserPsw; on a non-zero code it shows EM and also calls alterFail.
     */
    class PasswordSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Only alterFail is called here; hiddenDialog runs only when a response is delivered.
            view.alterFail();
        }

        @Override
        public void onNext(String jsonStr) {
            // Runs before the body is checked, so an empty body closes the dialog but triggers
            // neither success nor failure.
            view.hiddenDialog();
            if (!TextUtils.isEmpty(jsonStr)) {
                CommonBean bean = parser.parseCommonResult(jsonStr);
                if ("0".equals(bean.EC)) {
                    view.alterSuccess();
                    view.showToast("修改成功");
                }else {
                    view.showToast(bean.EM);
                    view.alterFail();
                }
            }
        }
    }

    /**
     * 更改用户密码
     *
     * @param oldPsw
     * @param newPsw
     */
    public void updateUserPsw(String oldPsw, String newPsw) {
        PasswordSubscriber subscriber = new PasswordSubscriber();
        // A stored user is required here, since its token is read directly.
        PingDianUser user = PrefsHelper.getUserInfo(AppApplication.getInstance());
        Map<String, Object> args = new HashMap<>();
        args.put("oldpw", oldPsw);
        // newPsw is sent as both confirmpw and newpw, so any check that two typed entries match is
        // left to the caller.
        args.put("confirmpw", newPsw);
        args.put("newpw", newPsw);
        args.put("token", user.token);
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService()
                .updateStudentpsw(RequestParams.getRequestParam(args))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 请求修改手机号
     * @param phone
     * @param psw
     */
    public void updateUserPhone(final String phone,String psw){
        // As in updateUserPsw, a stored user is required for its token.
        PingDianUser user = PrefsHelper.getUserInfo(AppApplication.getInstance());
        Map<String, Object> args = new HashMap<>();
        args.put("newphone", phone);
        // The current phone comes from the application's user info, while the token comes from the
        // PrefsHelper copy.
        args.put("oldphone", AppApplication.getInstance().getUserInfo().phone);
        args.put("pw", psw);
        args.put("token", user.token);
        // The code field is always sent empty.
        args.put("code", "");
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService()
                .updateStudentPhone(RequestParams.getRequestParam(args))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.alterFail();
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        view.hiddenDialog();
                        if (!TextUtils.isEmpty(jsonStr)) {
                            CommonBean bean = parser.parseCommonResult(jsonStr);
                            if ("0".equals(bean.EC)) {
                                view.alterSuccess();
                                view.showToast("修改成功");
                            }else {
                                // On a non-zero code only the toast is shown; unlike the password
                                // flow, alterFail is not called.
                                view.showToast(bean.EM);
                            }
                        }
                    }
                });

    }


    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void unSubscribe() {
    }

}
