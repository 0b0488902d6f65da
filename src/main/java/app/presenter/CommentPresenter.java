/*
 * Loads the user's comment list one page at a time from the remote API and hands each parsed page
 * to a single MyCommentListView. The requesting flag allows one request at a time. The subscriber
 * clears that flag and stops the view's refresh bar when the stream completes or fails, and it
 * renders only replies whose EC is "0".
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.MyCommentListView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter{

    /**
     * An instance field, not static. The request sends the literal "10" instead of reading it.
     */
    public final int pageSize = 10;

    MyCommentListView view;
    public CommentPresenter(MyCommentListView viewG){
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
     * Reached from both onCompleted and onError, so the next page can be requested after either
     * success or failure.
     */
    private void stopRefresh() {
        requesting = false;
        view.stopRefreshBar();
    }

    ListJsonParser parser = new ListJsonParser();

    /**
     * While a request is in flight, further calls return with no callback. The refresh flag is not
     * sent to the server; it only travels to renderPageByData.
     */
    public void requestMyCommentList(int currentPage, boolean refresh) {
        if (requesting) {
            return;
        }
        requesting = true;
        CommentSubscriber commentSubscriber = new CommentSubscriber();
        // The subscriber copies this call's refresh value so the main-thread callback can pass it
        // on.
        commentSubscriber.refresh = refresh;

        Map map = new HashMap();
        map.put("numPerPage", "10");
        map.put("currentPage", "" + currentPage);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService()
                .getStudentCommentList(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentSubscriber);
    }

    class CommentSubscriber extends Subscriber<String> {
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
            // Empty bodies and replies whose EC is not "0" are dropped without any view call
            // beyond stopping the refresh bar.
            if (!TextUtils.isEmpty(json)) {
                CommonBean commonBean = parser.parseCommonResult(json);
                if ("0".equals(commonBean.EC)) {
                    view.renderPageByData(parser.parseMyCommentList(commonBean.BM), refresh);
                }
            }
        }
    }
}
