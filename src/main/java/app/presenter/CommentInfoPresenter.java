/*
 * Loads comment detail for a pid and hands it to a CommentDetailView. getCommentDetailInfo sends
 * the pid, token and udid on an IO thread and parses the reply on the main thread. It renders the
 * page only when the envelope's EC is "0". The lifecycle methods hold no logic.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.config.RequestParamBuilder;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.CommentDetailView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentInfoPresenter {

    private CommentDetailView view;
    ListJsonParser commentParser = new ListJsonParser();

    public CommentInfoPresenter(CommentDetailView v) {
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

    public void getCommentDetailInfo(String pid) {
        Map<String, Object> log = new HashMap<>();
        // Values go in unconverted, unlike the comment-composition requests, so a null token or
        // udid stays null in the map.
        log.put("pid", pid);
        log.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        log.put("udid", AppApplication.getInstance().getUserInfo().udid);

        ApiClient.getInstance().getPingDianApiService().getCommentDetailInfo(RequestParamBuilder.getRequestParam(log))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String result) {
                // An empty reply, a non-"0" EC and a stream error all leave the view unchanged;
                // only success renders the page.
                if (!TextUtils.isEmpty(result)) {
                    CommonBean model = commentParser.parseCommonResult(result);
                    if ("0".equals(model.EC)) {
                        view.renderPageByData(commentParser.parseCommentDetailInfo(model.BM));
                    }
                }
            }
        });
    }

}
