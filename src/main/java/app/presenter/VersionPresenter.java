/*
 * Checks for a newer app build and sends a logout request. checkVersion posts the current version
 * with fixed platform and type values. When EC is "0" it passes the parsed update info to the view
 * on the main thread; any other EC shows the EM message, and code 11150 first hands the reply's
 * md5 to onVerifyAppFull. userLogOut posts a fixed login type and the stored phone number, and no
 * outcome reaches the view. Neither request carries a token, and the lifecycle methods hold no
 * logic.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.bean.CommonBean;

import app.config.RequestParamBuilder;
import app.network.parser.ApkUpdateJsonParser;
import app.view.ApkUpdateView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionPresenter {

    ApkUpdateView view;
    ApkUpdateJsonParser versionParser = new ApkUpdateJsonParser();

    public VersionPresenter(ApkUpdateView v) {
        this.view = v;
    }


    public void unSubscribe() {
    }

    public void pause() {

    }

    public void resume() {

    }

    public void destroy() {

    }


    public void checkVersion(String version) {

        Map<String, Object> logWithoutToken = new HashMap<>();
        logWithoutToken.put("currentVersion", "" + version);
        logWithoutToken.put("platform", "ANDROID");
        logWithoutToken.put("type", "STUDENT");


        ApiClient.getInstance().getPingDianApiService().requestVersionInfo(RequestParamBuilder
                .getRequestParam(logWithoutToken))
                .subscribeOn(Schedulers.io())// 操作在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 响应在主线程
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            CommonBean bean = versionParser.parseCommonResult(result);
                            if ("0".equals(bean.EC)) {
                                view.onCheckVersionResult(versionParser.parseVersionCheck(bean.BM));
                            } else {
                                // EC 11150 still carries an update payload in BM. Its md5 goes to
                                // onVerifyAppFull before showMessage, so the view gets both calls
                                // in that order.
                                if ("11150".equals(bean.EC)) {
                                    ApkUpdateBean apkUpdateBean = versionParser.parseVersionCheck(bean.BM);
                                    view.onVerifyAppFull(apkUpdateBean.md5);
                                }
                                view.showMessage(bean.EM);
                            }
                        }
                    }
                });
    }

    public void userLogOut() {
        Map<String, Object> logWithoutToken = new HashMap<>();
        logWithoutToken.put("loginType", "2");
        // Prefixing with an empty string sends a null phone as the text "null".
        logWithoutToken.put("phone", "" + AppApplication.getInstance().getUserInfo().phone);

        ApiClient.getInstance().getPingDianApiService().userLogout(RequestParamBuilder
                .getRequestParam(logWithoutToken))
                .subscribeOn(Schedulers.io())// 操作在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 响应在主线程
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            CommonBean bean = versionParser.parseCommonResult(result);
                            if ("0".equals(bean.EC)) {

                            }
                        }
                    }
                });
    }
}
