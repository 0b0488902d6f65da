/*
 * Loads a teacher's detail page, pages through that teacher's good-server list, and adds the
 * teacher to or removes the teacher from the user's collection. Each request carries the device
 * udid and stored token, runs on the io scheduler and is answered on the main thread. There,
 * CommentJsonParser turns the reply into a common result, and an EC of "0" means success. Detail
 * and list replies go to the TeacherDetailView, while collection replies go to the
 * CollectStatusView. Each constructor sets only one of these views, so a given instance serves
 * either the detail and list calls or the collection calls. A refreshing flag allows only one list
 * request at a time.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.CommentJsonParser;
import app.support.PrefsHelper;
import app.view.CollectStatusView;
import app.view.TeacherDetailView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherDetailPresenter {

    /**
     * Matches the literal "10" sent as numPerPage in requestGoodServerList. Any paging arithmetic
     * built on this constant only agrees with the server while both values stay equal.
     */
    public final int pageSize = 10;

    CommentJsonParser parser = new CommentJsonParser();
    private TeacherDetailView view;

    /**
     * Set only by the CollectStatusView constructor. The collection callbacks use it, so
     * sendCollectRequest and sendDeCollectRequest need an instance built that way.
     */
    private CollectStatusView goodServerView;

    public TeacherDetailPresenter(TeacherDetailView detailView){
        view = detailView;
    }

    /**
     * Only a successful reply reaches the view. TeacherDetailSubscriber drops errors, empty
     * replies and non-zero EC without any callback.
     */
    public void getTeacherDetailInfo(String teacherId){
        TeacherDetailSubscriber detailSubscriber = new TeacherDetailSubscriber();
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("tid", "" + teacherId);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().getTeacherDetailInfo(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailSubscriber);
    }

    /**
     * Returns at once while an earlier list request is still in flight, so a second refresh or
     * load-more call is ignored, not queued. The refresh flag travels on the subscriber, so the
     * view receives it back together with the parsed page.
     */
    public void requestGoodServerList(String teacherId,int currentPage, boolean refresh){
        if (refreshing) {
            return;
        }
        refreshing = true;
        GoodServerSubscriber goodServerSubscriber = new GoodServerSubscriber();
        goodServerSubscriber.refresh = refresh;
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("numPerPage", "10");
        sendParams.put("currentPage", "" + currentPage);
        // The teacher id goes under the key "pid" for this list, not "tid" as in the detail and
        // collect calls. currentPage is sent exactly as given.
        sendParams.put("pid", "" + teacherId);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().getTeacherGoodServerList(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodServerSubscriber);
    }

    public void sendCollectRequest(String teacherId){
        Map<String, Object> sendParams = new HashMap<>();
        sendParams.put("tid", "" + teacherId);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().addTeacherToCollection(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            CommonBean data = parser.parseCommonResult(response);
                            if ("0".equals(data.EC)) {
                                // A successful collect sets the status to "1", and a successful
                                // decollect sets it to "0". A non-zero EC shows the server's EM as
                                // a toast, while transport errors produce no feedback.
                                goodServerView.updateCollectStatus("1");
                            } else {
                                goodServerView.showToast(data.EM);
                            }
                        }
                    }
                });
    }

    public void sendDeCollectRequest(String collectCode){
        Map<String, Object> sendParams = new HashMap<>();
        // Removal identifies the entry by the collect code under "sign", not by teacher id.
        sendParams.put("sign", "" + collectCode);
        sendParams.put("udid", AppApplication.getInstance().getUserInfo().udid);
        sendParams.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().deleteTeacherCollection(RequestParams.getRequestParam(sendParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            CommonBean data = parser.parseCommonResult(response);
                            if ("0".equals(data.EC)) {
                                goodServerView.updateCollectStatus("0");
                            } else {
                                goodServerView.showToast(data.EM);
                            }
                        }
                    }
                });
    }

    class TeacherDetailSubscriber extends Subscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String response) {
            if (!TextUtils.isEmpty(response)) {
                CommonBean data = parser.parseCommonResult(response);
                if ("0".equals(data.EC)) {
                    view.renderBriefPageByData(parser.parseTeacherDetailInfo(data.BM));
                }
            }
        }
    }

    /**
     * Shared by all list calls on this instance. It is set before subscribing and cleared only in
     * resetRefreshing, which keeps at most one list request outstanding.
     */
    private boolean refreshing = false;

    class GoodServerSubscriber extends Subscriber<String> {

        public boolean refresh = false;

        @Override
        public void onCompleted() {
            // resetRefreshing runs on both terminal events, so the guard is released and the
            // view's refresh bar stops whether the request ends normally or with an error.
            resetRefreshing();
        }

        @Override
        public void onError(Throwable e) {
            resetRefreshing();
        }

        @Override
        public void onNext(String response) {
            if (!TextUtils.isEmpty(response)) {
                CommonBean data = parser.parseCommonResult(response);
                if ("0".equals(data.EC)) {
                    // An empty reply or non-zero EC leaves the list as it was, and the bar is
                    // still stopped when the stream completes.
                    view.renderGoodServer(parser.parseGoodServerList(data.BM), refresh);
                }
            }
        }
    }

    private void resetRefreshing() {
        refreshing = false;
        view.stopRefreshBar();
    }

    public TeacherDetailPresenter(CollectStatusView sView) {
        goodServerView = sView;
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
