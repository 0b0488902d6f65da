/*
 * Sends compositions to the service and reports outcomes to a CompositionSubmitView.
 * uploadComposition posts a multipart request with the text fields and one PNG part per local
 * path, and reEditComposition resubmits text for an existing cid. requestOldTitles loads a page of
 * earlier titles. The two submit methods share the loading flag: each returns at once while it is
 * set, and finishLoading clears it and hides the loading indicator on completion or error. Every
 * call runs on the io scheduler and delivers on the main thread; requestOldTitles ignores the flag
 * and reports nothing on failure.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.CompositionSubmitView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompositionPresenter {


    ListJsonParser parser = new ListJsonParser();
    CompositionSubmitView view;
    /**
     * Shared by uploadComposition and reEditComposition, so a pending call of either one blocks
     * both.
     */
    private boolean loading = false;

    public CompositionPresenter(CompositionSubmitView view) {
        this.view = view;
    }


    /**
     * On success it reads the "cid" string from the BM JSON and passes it to uploadSuccess; a
     * server error passes EM to uploadFail, a network error passes an empty message.
     */
    class CompositionUploadSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
            finishLoading();
        }

        @Override
        public void onError(Throwable e) {
            finishLoading();
            // The empty message marks a failure with no server text, as opposed to the EM passed
            // on a non-zero code.
            view.uploadFail("");
        }

        @Override
        public void onNext(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                CommonBean bean = parser.parseCommonResult(jsonStr);
                if ("0".equals(bean.EC)) {
                    // BM is parsed as a JSON object, and its "cid" string is what the view
                    // receives.
                    JSONObject object = JSON.parseObject(bean.BM);
                    view.uploadSuccess(object.getString("cid"));
                } else {
                    view.uploadFail(bean.EM);
                }
            }
        }
    }

    /**
     * Called from both onCompleted and onError so the flag is reset however the stream ends; if it
     * stayed set, every later submit would return at once.
     */
    private void finishLoading() {
        loading = false;
        view.hideLoading();
    }


    /**
     * 重新编辑作文
     *
     * @param cid
     * @param content
     * @param draft
     * @param newTitle
     * @param oldTitle
     * @param propo
     */
    public void reEditComposition(String cid, String content, String draft, String newTitle, String oldTitle,
                                  String propo) {

        // A second submit while one is pending is dropped without any callback.
        if (loading) return;
        else loading = true;

        Map<String, Object> args = new HashMap<>();
        args.put("cid", cid);
        // A null or empty optional field becomes "", so every key is present in the request map.
        args.put("content", TextUtils.isEmpty(content) ? "" : content);
        args.put("draft", TextUtils.isEmpty(draft) ? "" : draft);
        args.put("grade", AppApplication.getInstance().getUserInfo().grade);
        args.put("newtitle", TextUtils.isEmpty(newTitle) ? "" : newTitle);
        args.put("oldtitle", TextUtils.isEmpty(oldTitle) ? "" : oldTitle);
        args.put("propo", TextUtils.isEmpty(propo) ? "" : propo);
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // The token comes from PrefsHelper, while grade and udid come from the application's user
        // info.
        args.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService()
                .reEidtComposition(RequestParams.getRequestParam(args))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading();
                        view.uploadFail("");
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            CommonBean bean = parser.parseCommonResult(jsonStr);
                            if ("0".equals(bean.EC)) {
                                // Unlike an upload, a successful re-edit passes an empty string to
                                // uploadSuccess instead of a cid.
                                view.uploadSuccess("");
                            } else {
                                view.uploadFail(bean.EM);
                            }
                        }
                    }
                });
    }


    /**
     * @param newTitle      标题
     * @param oldTitle      命题作文标题
     * @param cid           评阅作文ID
     * @param draft         构思
     * @param propo         命题作文类型
     * @param content       作文的内容
     * @param bitFileUrls   作文的图片资源
     * @param needPingDian 是否需要评点结果
     */
    public void uploadComposition(List<String> bitFileUrls, String draft, String content, String oldTitle, String newTitle, String propo, String cid, boolean needPingDian) {

        if (loading) return;
        else loading = true;
        CompositionUploadSubscriber subscriber = new CompositionUploadSubscriber();
        Map<String, RequestBody> photos = new HashMap<String, RequestBody>();
        // One part per path, numbered from 1; an empty list sends the text fields with no image
        // parts.
        for (int i = 0; i < bitFileUrls.size(); i++) {
            File file = new File(bitFileUrls.get(i));
            // Each file is labelled image/png whatever its real format.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // The key closes the part name and appends a filename, so inside a form-data header
            // written as name="<key>" the path at index 0 yields name image1 with filename 1.png,
            // and index 1 yields image2 with 2.png.
            photos.put("image" + (i + 1) + "\"; filename=\"" + (i + 1) + ".png", requestFile);
        }
        ApiClient.getInstance().getPingDianApiService()
                .testUploadComposition2(TextUtils.isEmpty(newTitle) ? "" : newTitle, TextUtils.isEmpty(oldTitle) ? "" : oldTitle,
                        AppApplication.getInstance().getUserInfo().grade, TextUtils.isEmpty(draft) ? "" :draft,
                        TextUtils.isEmpty(content) ? "" : content, TextUtils.isEmpty(propo) ? "" : propo,
                        TextUtils.isEmpty(cid) ? "" : cid, PrefsHelper.getUserToken(AppApplication.getInstance()),
                        AppApplication.getInstance().getUserInfo().udid, needPingDian + "", photos)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * 请求作文历史标题
     */
    public void requestOldTitles(int page, int pageSize) {

        // There is no loading guard here, so overlapping title requests each call setOldTitles on
        // success; page values go in as ints, unlike the string page numbers elsewhere.
        Map<String, Object> args = new HashMap<>();
        args.put("currentPage", page);
        args.put("numPerPage", pageSize);
        args.put("udid", AppApplication.getInstance().getUserInfo().udid);
        args.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService()
                .requestOldTitle(RequestParams.getRequestParam(args))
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
                    public void onNext(String jsonStr) {
                        // Errors, empty bodies and non-zero codes all leave the view untouched.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            CommonBean bean = parser.parseCommonResult(jsonStr);
                            if ("0".equals(bean.EC)) {
                                view.setOldTitles(parser.parseOldTitle(bean.BM));
                            }
                        }

                    }
                });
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
