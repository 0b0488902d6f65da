/*
 * Drives one OrderListView. It loads paged lists of compositions, either filtered by state or
 * limited to unpaid ones, and sends one-shot requests to delete a composition, change its teacher,
 * or ask for money back. Both list requests share one requesting flag, so while either is in
 * flight a call to the other is dropped. List subscribers clear the flag and stop the refresh bar
 * on completion or error. The one-shot requests report only success, when EC is "0"; errors and
 * other codes produce no view call.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.Logger;
import app.support.PrefsHelper;
import app.view.OrderListView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter{

    /**
     * The list requests send the literal "10" instead of reading this constant.
     */
    public static final int PAGE_SIZE = 10;

    OrderListView view;

    public OrderPresenter(OrderListView viewG){
        view = viewG;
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
     * Shared by both list subscribers, which is why a pending state-list request also blocks the
     * unpaid list and the reverse.
     */
    private void stopRefresh() {
        requesting = false;
        view.stopRefreshBar();
    }

    ListJsonParser parser = new ListJsonParser();

    /**
     * Every call is logged, even one that is then dropped because a request is already in flight.
     */
    public void requestOrderStateList(int currentPage, boolean refresh, int state) {
        Logger.d(OrderPresenter.class.getSimpleName(),"requestOrderStateList(), state = "+state);
        if (requesting) {
            Logger.i(OrderPresenter.class.getSimpleName(),"requestOrderStateList(), isRequest = true!!! return.");
            return;
        }
        // Stays set until OrderListSubscriber reaches onCompleted or onError.
        requesting = true;
        OrderListSubscriber subscriber = new OrderListSubscriber();
        subscriber.refresh = refresh;

        Map map = new HashMap();
        map.put("numPerPage", "10");
        map.put("currentPage", "" + currentPage);
        // The int state is sent as text; for example, state 2 is sent as "2".
        map.put("state", "" + state);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        // The network call runs on the io scheduler, and the callbacks run on the main thread.
        ApiClient.getInstance().getPingDianApiService()
                .getComPositionStateList(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Renders state-filtered pages through renderPageByData. Replies that are empty or whose EC is
     * not "0" only stop the refresh bar.
     */
    class OrderListSubscriber extends Subscriber<String> {
        public boolean refresh = false;

        @Override
        public void onCompleted() {
            stopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            stopRefresh();
        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean commonBean = parser.parseCommonResult(json);
                if ("0".equals(commonBean.EC)) {
                    view.renderPageByData(parser.parseOrderStateList(commonBean.BM), refresh);
                }
            }
        }
    }

    /**
     * Not gated by the requesting flag. Because of the string concatenation, a null compId is sent
     * as the text "null".
     */
    public void deleteCompositionById(String compId) {
        Map map = new HashMap();
        map.put("cid", "" + compId);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService()
                .deleteComposition(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The empty error handler means a failed delete leaves the view with no
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)) {
                                view.deleteCompSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the old and new teacher through the changeTeacher endpoint and reports success as
     * changeTeacherSuccess. The udid and token arguments are not sent; the stored ones go instead.
     */
    public void changeCommentTeacher(String compId, String newTeaId, String oldTeaId, String oldTeaName, String title, String udid, String token) {

        // Every value is built by string concatenation, so a null argument such as title is sent
        // as the text "null".
        Map map = new HashMap();
        map.put("cid", "" + compId);
        map.put("newTid", "" + newTeaId);
        map.put("oldTid", "" + oldTeaId);
        map.put("oldTname", "" + oldTeaName);
        map.put("title", "" + title);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .changeTeacher(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Transport errors and EC values other than "0" both leave the view without a
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)) {
                                view.changeTeacherSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * The vipOrCardId value is sent under "orderId", and orderNum is sent under "out_trade_no".
     * Only an EC of "0" reaches requestBackSuccess.
     */
    public void requestBackMoney(String compId, String vipOrCardId, String orderNum) {

        Map map = new HashMap();
        map.put("cid", "" + compId);
        map.put("orderId", "" + vipOrCardId);
        map.put("out_trade_no", ""+orderNum);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .requestBack(RequestParams.getRequestParam(map))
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
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)) {
                                view.requestBackSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Shares the requesting flag with requestOrderStateList, so it returns silently while a
     * state-list request is pending. The request sends only page, page size, udid and token.
     */
    public void requestUnPayStateList(int currentPage, boolean refresh, int state) {
        if (requesting) {
            return;
        }
        requesting = true;
        UnPayListSubscriber subscriber = new UnPayListSubscriber();
        subscriber.refresh = refresh;

        Map map = new HashMap();
        map.put("numPerPage", "10");
        map.put("currentPage", "" + currentPage);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .getComPositionUnPayList(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Identical to OrderListSubscriber except that pages go to renderPageByUnPayData through
     * parseUnPayOrderList.
     */
    class UnPayListSubscriber extends Subscriber<String> {
        public boolean refresh = false;

        @Override
        public void onCompleted() {
            stopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            stopRefresh();
        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean commonBean = parser.parseCommonResult(json);
                if ("0".equals(commonBean.EC)) {
                    view.renderPageByUnPayData(parser.parseUnPayOrderList(commonBean.BM), refresh);
                }
            }
        }
    }
}
