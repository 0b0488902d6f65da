/*
 * Submits a student's rating of a course and its teacher, and reports the outcome to an
 * AppraiseView. The request carries three scores and the course and teacher ids as strings, along
 * with the free-text comment and the current user's device udid and stored token. It runs on the
 * io scheduler and its reply is handled on the main thread. There, the parsed common result
 * decides between appraiseSuccess and showErrorView.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.AppraiseView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppraisePresenter {

    AppraiseView view;
    ListJsonParser parser = new ListJsonParser();


    public AppraisePresenter(AppraiseView view) {
        this.view = view;
    }


    /**
     * Each int score becomes its decimal string by concatenation, so a score of 4 is sent as "4".
     * The ids go through the same concatenation, so a null id is sent as the text "null" instead
     * of being left out.
     */
    public void commitStudentAppraiseInfo(String courseId, String teacherId, int good, int attitude, int skill, String comment) {
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("sati", "" + good);
        sendParams.put("attit", "" + attitude);
        sendParams.put("prof", "" + skill);
        sendParams.put("cid", "" + courseId);
        sendParams.put("tid", "" + teacherId);
        sendParams.put("message", comment);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().studentCommitComment(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network errors are reported to the view.
                    @Override
                    public void onError(Throwable e) {
                        view.showErrorView(e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        // An empty or null reply produces no callback at all, so the view gets
                        // neither success nor error.
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean data = parser.parseCommonResult(response);
                            // EC is concatenated onto an empty string before the comparison, so
                            // the check works whether the parser gives EC as text or as a number.
                            // A null EC becomes "null" and takes the error branch.
                            if ("0".equals("" + data.EC)) {
                                view.appraiseSuccess();
                            } else {
                                view.showErrorView(data.EM);
                            }
                        }
                    }

                });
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
