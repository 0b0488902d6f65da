/*
 * Fetches one page of a filtered search list and renders it in a FirstPageCompView.
 * getCategoryList sets the loading flag, sends the query on the io scheduler and observes on the
 * main thread. CategoryListSubscriber renders the parsed list with the refresh flag it carries, or
 * shows the server message as a toast. finishRefresh clears loading and stops the refresh bar on
 * both completion and error, so at most one request from this presenter is in flight at a time.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.FirstPageJsonParser;
import app.view.FirstPageCompView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryListPresenter {


    FirstPageJsonParser parser = new FirstPageJsonParser();
    /**
     * Guards against overlapping requests; it is set in getCategoryList and cleared only in
     * finishRefresh.
     */
    private boolean loading = false;
    FirstPageCompView view;

    public CategoryListPresenter(FirstPageCompView view) {
        this.view = view;
    }

    class CategoryListSubscriber extends Subscriber<String> {

        /**
         * Set from the caller's argument before subscribing and passed through to renderPageByData
         * with the parsed page.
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
                // EC "0" renders the list; any other code shows EM as a toast, while an empty body
                // shows nothing and only the refresh bar stops.
                if ("0".equals(bean.EC)) {
                    view.renderPageByData(parser.parseCategoryList(bean.BM), refresh);
                }else {
                    view.showToast(bean.EM);
                }
            }
        }
    }

    private void finishRefresh() {
        loading = false;
        view.stopRefreshBar();
    }

    /**
     * 获取搜索列表
     *
     * @param page
     * @param refresh
     * @param category
     * @param code
     * @param codeType
     * @param cond
     * @param grade
     * @param type
     * @param ikAnalyzer
     */
    public void getCategoryList(int page, boolean refresh,String category,String code,String codeType,String cond,String grade,String type,String ikAnalyzer) {
        // A call made while a request is pending is dropped, not queued, so the caller gets no
        // result for it.
        if (loading)
            return;
        else loading = true;
        CategoryListSubscriber subscriber = new CategoryListSubscriber();
        subscriber.refresh = refresh;
        Map<String, Object> args = new HashMap<>();
        args.put("category",category);
        args.put("code",code);
        args.put("codeType",codeType);
        args.put("cond",cond);
        args.put("ikanalyzer",ikAnalyzer);
        // The page is sent as a decimal string, e.g. 2 becomes "2", and the page size is fixed at
        // "10" below.
        args.put("currentPage", page+"");
        args.put("grade",grade);
        args.put("numPerPage", "10");
        args.put("type",type);
        // udid is read from the application's user info on every call.
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService()
                .searchCompList(RequestParams.getRequestParam(args))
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
