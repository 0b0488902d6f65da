/*
 * Loads pages of a message list and deletes selected messages for a MessageListView, with requests
 * on the io scheduler and results on the main thread. A refreshing flag lets only one list request
 * run at a time: requestMessageList sets it and returns early while it is set, and finishRefresh
 * clears it and stops the refresh bar when that request completes or fails. Each
 * MessageListSubscriber carries the caller's clearList flag and passes it to the view together
 * with the parsed page.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.MessageListView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter {

    /**
     * Equals the "10" sent as numPerPage, but requestMessageList sends that literal and does not
     * read this field.
     */
    public final int pageSize = 10;

    /**
     * True from the start of a list request until its onCompleted or onError; it guards only
     * requestMessageList, not deleteMessageList.
     */
    private boolean refreshing = false;
    MessageListView view;
    ListJsonParser parser = new ListJsonParser();

    public MessagePresenter(MessageListView view) {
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

    private void finishRefresh() {
        refreshing = false;
        view.stopRefreshBar();
    }

    /**
     * A call made while a request is running is dropped, not queued. For example,
     * requestMessageList(2, false) issued while page 1 is loading returns at once, and page 2 is
     * never requested.
     */
    public void requestMessageList(int page, boolean clearList) {
        if (refreshing) {
            return;
        } else {
            refreshing = true;
        }
        MessageListSubscriber subscriber = new MessageListSubscriber();
        subscriber.clearList = clearList;
        Map<String, Object> map = new HashMap<>();
        map.put("numPerPage", "10");
        // The page number is sent as a string, for example 3 becomes "3".
        map.put("currentPage", page + "");
        map.put("state", "1");
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // The udid comes from the application's in-memory user, while the token is read from
        // PrefsHelper.
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().getMessageInfo(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    class MessageListSubscriber extends Subscriber<String> {

        public boolean clearList = false;

        @Override
        public void onCompleted() {
            finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            finishRefresh();
        }

        @Override
        public void onNext(String s) {
            // An empty body or an EC other than "0" leaves the list unchanged; the flag is still
            // cleared by onCompleted.
            if (!TextUtils.isEmpty(s)) {
                CommonBean cb = parser.parseCommonResult(s);
                if ("0".equals(cb.EC)) {
                    view.renderPageByData(parser.parseMessageList(cb.BM), clearList);
                }
            }
        }
    }

    /**
     * Sends the selected entries as the JSONArray itself under "inflist", next to udid and token.
     * An error or an EC other than "0" calls deleteFail, while an empty body calls neither view
     * method.
     */
    public void deleteMessageList(final JSONArray inflist){

        Map<String, Object> map = new HashMap<>();
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("inflist", inflist);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().deleteMessageList(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.deleteFail();

                    }

                    @Override
                    public void onNext(String s) {
                        // 解析
                        if (!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)){
                                view.deleteSuccess();
                            }else {
                                view.deleteFail();
                            }
                        }
                    }
                });
    }


}
