/*
 * Fetches comment-composition details for a view and downloads voice files for playback. The two
 * request methods send a cid, udid and token map through the shared API service on an IO thread.
 * They deliver the string reply on the main thread to a subscriber that parses the common envelope
 * and renders either the detail or a failure message. Voice playback takes two steps:
 * downLoadVoiceFile writes the body to a local file, and onDownloadProgressUpdate starts playback
 * when a DownloadProgress event reports done. Those events arrive only between resume, which
 * registers the presenter with EventBus, and destroy, which unregisters it.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.util.FileUtils;

import app.config.RequestParamBuilder;
import app.download.DownloadProgress;
import app.network.parser.CommentJsonParser;
import app.support.Logger;
import app.support.PrefsHelper;
import app.support.StringUtils;
import app.view.CommentCompDetailView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDetailPresenter {

    CommentCompDetailView view;
    /**
     * Shared by both detail subscribers; each uses the same envelope parser before picking its own
     * payload parser.
     */
    CommentJsonParser commentParser = new CommentJsonParser();

    public CommentDetailPresenter(CommentCompDetailView v) {
        this.view = v;
    }

    public void unSubscribe() {
    }

    public void pause() {

    }

    public void resume() {
        // Registration here lets onDownloadProgressUpdate receive events. EventBus rejects a
        // second registration of the same object, so resume must not run twice without destroy in
        // between.
        EventBus.getDefault().register(this);
    }

    public void destroy() {
        // Pairs with resume and stops progress events from reaching the view after teardown.
        EventBus.getDefault().unregister(this);
    }


    public void requestCommentCompDetail(String cid) {
        CommentDetailSubscriber subscriber = new CommentDetailSubscriber();
        Map<String, Object> info = new HashMap<>();
        // Prefixing with an empty string turns each value into text, so a null cid, udid or token
        // is sent as the word "null" rather than as a null entry.
        info.put("cid", "" + cid);
        info.put("udid", "" + AppApplication.getInstance().getUserInfo().udid);
        info.put("token", "" + PrefsHelper.getUserToken(AppApplication.getInstance()));
        // subscribeOn runs the request on the IO scheduler and observeOn delivers the callbacks on
        // the Android main thread, so the subscriber can call the view directly.
        ApiClient.getInstance().getPingDianApiService().getCommentCompDetail(RequestParamBuilder.getRequestParam(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Ends in view.renderFailed for a stream error, an empty reply or any EC other than "0"; only
     * EC "0" parses BM and calls renderData.
     */
    class CommentDetailSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.renderFailed(e.getMessage());
        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean bean = commentParser.parseCommonResult(json);
                // EC "0" marks success in the common envelope; BM is parsed as comment detail only
                // in that case.
                if ("0".equals(bean.EC)) {
                    view.renderData(commentParser.parseCommentDetailInfo(bean.BM));
                } else {
                    String fail = "";
                    if (!StringUtils.isEmpty(json)) {
                        try {
                            // On an error envelope the shown text is the raw JSON's msg field; if
                            // that parse throws, the exception message is shown instead.
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(json);
                            fail = obj.getString("msg");
                        } catch (Exception e) {
                            fail = e.getMessage();
                            e.printStackTrace();
                        }
                    } else {
                        fail = "数据不正确";
                    }
                    view.renderFailed(fail);
                }
            } else {
                // An empty reply gets its own fixed failure text, so the view is still told the
                // request ended.
                view.renderFailed("获取详情失败(数据为空)");
            }
        }
    }

    public void requestUnCommentCompDetail(String cid) {
        UnCommentDetailSubscriber subscriber = new UnCommentDetailSubscriber();
        Map<String, Object> info = new HashMap<>();
        info.put("cid", "" + cid);
        info.put("udid", "" + AppApplication.getInstance().getUserInfo().udid);
        info.put("token", "" + PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().getUnCommentCompDetail(RequestParamBuilder.getRequestParam(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Handles the reply like CommentDetailSubscriber, but parses BM as un-commented detail. A
     * stream error reaches no view callback here.
     */
    class UnCommentDetailSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean bean = commentParser.parseCommonResult(json);
                if ("0".equals(bean.EC)) {
                    view.renderData(commentParser.parseUnCommentDetailInfo(bean.BM));
                } else {
                    String fail = "";
                    if (!StringUtils.isEmpty(json)) {
                        try {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(json);
                            fail = obj.getString("msg");
                        } catch (Exception e) {
                            fail = e.getMessage();
                            e.printStackTrace();
                        }
                    } else {
                        fail = "数据不正确";
                    }
                    view.renderFailed(fail);
                }
            } else {
                view.renderFailed("获取详情失败(数据为空)");
            }
        }
    }

    /**
     * 下载语音文件
     *
     * @param path    本地存储路径
     * @param fileUrl 文件路径
     */
    public void downLoadVoiceFile(String path, String fileUrl) {

        // Creates the target file up front if it is absent. An IOException from creating it is
        // caught below and ends the playing state before any request is sent.
        File localFile = new File(path);
        try {
            if (!localFile.exists()) {
                localFile.createNewFile();
            }

            // Retrofit's enqueue is asynchronous, so this method returns before any bytes are
            // written; the full URL is passed as is.
            ApiClient.getInstance().getDownLoadService().downloadFileWithDynamicUrl(fileUrl).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // On a network failure the view leaves the playing state; no done event will
                    // start playback.
                    view.setPlaying(false);

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-success HTTP status ends the playing state, as a failure does.
                    if (response.isSuccessful()) {

                        // Playback is not started here; it begins only when a DownloadProgress
                        // event reports done.
                        FileUtils.writeResponseBodyToDisk("CommentCompDetailPresenter", response.body(), localFile);
                    } else {
                        Logger.d("CommentCompDetailPresenter", "server contact failed");
                        view.setPlaying(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            view.setPlaying(false);
        }
    }

    /**
     * Runs on the main thread because it calls the view; an update that is not done only logs its
     * percentage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProgressUpdate(DownloadProgress update) {

        if (update.isDone()) {
            Logger.e("CommentCompDetailPresenter", "下载成功");
            view.startPlayVoice();
        } else {
            // Multiplying by 100L before dividing keeps the math in long and avoids truncating to
            // 0. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
            int progress = (int) (update.getBytesRead() * 100L / update.getContentLength());
            Logger.e("CommentCompDetailPresenter", "" + progress);
        }
    }
}
