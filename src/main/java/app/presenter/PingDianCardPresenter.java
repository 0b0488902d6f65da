/*
 * Loads two card lists for whichever view the constructor was given: the user's own cards, paged,
 * or the full card list. Each constructor sets only its own view field and leaves the other null.
 * Each subscriber stops the refresh bar on its own view, so an instance must call only the request
 * method that matches its view. One requesting flag covers both methods, and the subscribers clear
 * it on completion or error.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.MyPingDianCardView;
import app.view.PingDianCardListView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingDianCardPresenter{

    /**
     * Set only by the PingDianCardListView constructor and used by getPingDianCardList.
     */
    PingDianCardListView pingDianView;
    /**
     * Set only by the MyPingDianCardView constructor and used by getMyPingDianCardList.
     */
    MyPingDianCardView myCardView;

    public PingDianCardPresenter(MyPingDianCardView view){
        myCardView = view;
    }

    public void destroy() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void unSubscribe() {
    }

    /**
     * 同一时间只能执行一次请求
     */
    private boolean requesting = false;

    /**
     * Each list has its own stop method because each targets a different view, but both clear the
     * same flag.
     */
    private void stopMyCardRefresh() {
        requesting = false;
        myCardView.stopRefreshBar();
    }
    private void stopCardRefresh(){
        requesting = false;
        pingDianView.stopRefreshBar();
    }
    ListJsonParser parser = new ListJsonParser();

    /**
     * While either list request is in flight the call returns silently. Otherwise pageNum is sent
     * as text, for example 2 becomes "2", with a fixed page size of "10".
     */
    public void getMyPingDianCardList(int pageNum, boolean refresh){
        if (requesting) {
            return;
        }
        requesting = true;
        MyPingDianCardSubscriber pingDianCardSubscriber = new MyPingDianCardSubscriber();
        pingDianCardSubscriber.refresh = refresh;

        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",""+pageNum);
        params.put("numPerPage","10");
        params.put("udid",AppApplication.getInstance().getUserInfo().udid);
        params.put("token",PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .getMyPingDianList(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pingDianCardSubscriber);
    }

    /**
     * Only an EC of "0" reaches parseMyPingDianCardList, which receives the refresh value copied
     * from the request.
     */
    class MyPingDianCardSubscriber extends Subscriber<String>{

        public boolean refresh = false;

        @Override
        public void onCompleted() {
            stopMyCardRefresh();
        }

        @Override
        public void onError(Throwable e) {
            stopMyCardRefresh();
        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean commonBean = parser.parseCommonResult(json);
                if ("0".equals(commonBean.EC)) {
                    myCardView.parseMyPingDianCardList(parser.parseMyPingDianCardList(commonBean.BM),refresh);
                }
            }
        }
    }

    /**
     * Sends only udid and token. The subscriber keeps its default refresh of false, so
     * parsePingDianCardList always receives false.
     */
    public void getPingDianCardList(int pageNum, boolean refresh){
        if (requesting) {
            return;
        }
        requesting = true;
        PingDianCardSubscriber pingDianCardSubscriber = new PingDianCardSubscriber();

        Map<String,Object> params = new HashMap<>();
        params.put("udid",AppApplication.getInstance().getUserInfo().udid);
        params.put("token",PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .getPingDianCardList(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pingDianCardSubscriber);
    }

    /**
     * Replies that are empty or whose EC is not "0" only clear the flag and stop the refresh bar.
     */
    class PingDianCardSubscriber extends Subscriber<String>{
        public boolean refresh = false;

        @Override
        public void onCompleted() {
            stopCardRefresh();
        }

        @Override
        public void onError(Throwable e) {
            stopCardRefresh();
        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean commonBean = parser.parseCommonResult(json);
                if ("0".equals(commonBean.EC)) {
                    pingDianView.parsePingDianCardList(parser.parsePingDianCardList(commonBean.BM),refresh);
                }
            }
        }
    }

    /**
     * This constructor leaves myCardView null, so an instance built here must use
     * getPingDianCardList only.
     */
    public PingDianCardPresenter(PingDianCardListView view){
        pingDianView = view;
    }
}
