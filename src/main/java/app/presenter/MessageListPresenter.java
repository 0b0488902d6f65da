/*
 * Loads pages of the user's bill list into a BillsListView. requestMessageList sets the loading
 * flag, calls requestMyBills on the io scheduler and delivers to MessageListSubscriber on the main
 * thread. On success the subscriber renders the parsed bills with the refresh flag it carries.
 * finishRefresh runs on completion or error to clear the flag and stop the refresh bar, so only
 * one page request runs at a time.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.BillsListView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListPresenter {

    public static final int PAGE_SIZE = 10;


    BillsListView view;
    ListJsonParser parser = new ListJsonParser();
    private boolean loading = false;

    public MessageListPresenter(BillsListView view) {
        this.view = view;
    }

    class MessageListSubscriber extends Subscriber<String> {

        /**
         * Set from the requestMessageList argument before subscribing and forwarded with the
         * parsed list.
         */
        public boolean refresh = false;

        @Override
        public void onCompleted() {
            finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            finishRefresh();
        }

        @Override
        public void onNext(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                CommonBean bean = parser.parseCommonResult(jsonStr);
                // A non-zero EC or an empty body is ignored without a message; only the refresh
                // bar stops.
                if ("0".equals(bean.EC)) {
                    view.renderPageByData(parser.parseBillsList(bean.BM), refresh);
                }
            }
        }
    }

    private void finishRefresh() {
        loading = false;
        view.stopRefreshBar();
    }

    /**
     * 请求账单列表
     *
     * @param page
     * @param refresh
     */
    public void requestMessageList(int page, boolean refresh) {
        // A call made while a page is loading is dropped, so a caller paging quickly may skip a
        // page.
        if (loading)
            return;
        else loading = true;
        MessageListSubscriber subscriber = new MessageListSubscriber();
        subscriber.refresh = refresh;
        Map<String, Object> args = new HashMap<>();
        args.put("numPerPage", "10");
        // The page goes out as a string, e.g. 3 becomes "3", and the page size is fixed at "10"
        // above.
        args.put("currentPage", page+"");
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // Both identifiers are read again on each call, so a changed token is picked up on the
        // next page.
        args.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService()
                .requestMyBills(RequestParams.getRequestParam(args))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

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
