/*
 * Submits user feedback and reports the outcome to a CommitResultView. sendFeedBackInfo packs the
 * content and the contact into one field, adds a fixed state plus the user's token and udid, and
 * sends it on an IO thread. FeedbackSubscriber gets the reply on the main thread. It calls
 * commitSuccess when EC is "0", commitFail with the server's EM text otherwise, and commitFail
 * with a fixed retry message when the stream errors.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.config.RequestParamBuilder;
import app.network.parser.CommentJsonParser;
import app.support.PrefsHelper;
import app.view.CommitResultView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter {

    CommentJsonParser commentParser = new CommentJsonParser();
    CommitResultView view;

    public FeedbackPresenter(CommitResultView v) {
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

    public void sendFeedBackInfo(String info, String contact) {
        FeedbackSubscriber subscriber = new FeedbackSubscriber();

        // feedback 格式为  反馈内容__联系方式
        Map<String, Object> log = new HashMap<>();
        // Joined with a double underscore. For example, info "slow app" and contact "123" become
        // "slow app__123", and a null part becomes the text "null".
        log.put("feedback", info + "__" + contact);
        log.put("state", "1");
        log.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        log.put("udid", AppApplication.getInstance().getUserInfo().udid);

        ApiClient.getInstance().getPingDianApiService().sendFeedBackInfo(RequestParamBuilder.getRequestParam(log))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    class FeedbackSubscriber extends Subscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.commitFail("提交失败，请重试");
        }

        @Override
        public void onNext(String data) {
            // An empty reply triggers neither commitSuccess nor commitFail.
            if (!TextUtils.isEmpty(data)) {
                CommonBean model = commentParser.parseCommonResult(data);
                if ("0".equals(model.EC)) {
                    view.commitSuccess();
                } else {
                    view.commitFail(model.EM);
                }
            }
        }

    }
}
