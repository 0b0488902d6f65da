/*
 * Searches teachers by grade and name and shows pages of results in a TeacherFavoriteView.
 * getTeacherList sets the loading flag, sends the query on the io scheduler and delivers to
 * TeacherListSubscriber on the main thread. On EC "0" the subscriber parses BM into a list of
 * SearchTeacherBean and renders it with the refresh flag. finishRefresh clears the flag and stops
 * the refresh bar on completion or error, so a new search can start only after the previous one
 * ends.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.SearchTeacherBean;

import app.network.RequestParams;
import app.network.parser.CommentJsonParser;
import app.support.PrefsHelper;
import app.view.TeacherFavoriteView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherListPresenter {

    public static final int PAGE_SIZE = 10;

    TeacherFavoriteView view;
    CommentJsonParser parser = new CommentJsonParser();
    private boolean loading = false;

    public TeacherListPresenter(TeacherFavoriteView view) {
        this.view = view;
    }

    class TeacherListSubscriber extends Subscriber<String> {

        /**
         * Set from the getTeacherList argument before subscribing and forwarded with the parsed
         * list.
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
                // A non-zero code or an empty body renders nothing and shows no message; only the
                // refresh bar stops.
                if ("0".equals(bean.EC)) {
                    List<SearchTeacherBean> messageBeans = parser.parseTeacherList(bean.BM);
                    view.renderPageByData(messageBeans, refresh);
                }
            }
        }
    }

    /**
     * Reached from both onCompleted and onError, so the flag is cleared however the request ends.
     */
    private void finishRefresh() {
        loading = false;
        view.stopRefreshBar();
    }

    /**
     * 请求名师列表
     *
     * @param page
     * @param refresh
     * @param grade
     * @param nameLike
     */
    public void getTeacherList(int page, boolean refresh, String grade, String nameLike) {
        // A call made while a request is pending is dropped, including a new search with different
        // grade or name.
        if (loading)
            return;
        else loading = true;
        TeacherListSubscriber subscriber = new TeacherListSubscriber();
        subscriber.refresh = refresh;
        Map<String, Object> args = new HashMap<>();
        args.put("grade", grade);
        // nameLike is passed as given, with none of the empty-string substitution
        // CompositionPresenter applies.
        args.put("tname", nameLike);
        args.put("numPerPage", "10");
        // Page number sent as a string, with the page size fixed at "10" above.
        args.put("currentPage", page+"");
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        args.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService()
                .getTeacherList(RequestParams.getRequestParam(args))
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
