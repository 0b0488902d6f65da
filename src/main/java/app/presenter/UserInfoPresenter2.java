/*
 * Uploads a profile image, updates single profile fields and refreshes the stored user record for
 * an UpdateStatusView. okHttpUpload posts the image as multipart form data with its own OkHttp
 * client, and on success passes the returned image address to updateUserInfo as the url field.
 * updateUserInfo sends a full profile map in which only the chosen field has a value; on success
 * it writes that value into the locally saved user by reflection. After a url change it also calls
 * requestUserDetailInfo, which reloads the profile from the server and saves it with the current
 * token. Results reach the view through updateSuccess or updateFail.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.PingDianUser;

import app.config.ApiConfig;
import app.config.RequestParamBuilder;
import app.network.parser.BaseParser;
import app.network.parser.UserInfoJsonParser;
import app.network.parser.UserJsonParser;
import app.support.Logger;
import app.support.PrefsHelper;
import app.support.StringUtils;
import app.view.UpdateStatusView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter2 {
    private static final String TAG = "h0";
    BaseParser baseParser = new BaseParser();
    UserJsonParser userInfoParser = new UserJsonParser();
    UserInfoJsonParser commonResultParser = new UserInfoJsonParser();
    UpdateStatusView view;

    public UserInfoPresenter2(UpdateStatusView v) {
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


    /**
     * Every listed profile field starts blank and the named key is put last, so only that field
     * carries a value; a key outside the list is simply added. For example, key "grade" and value
     * "3" send grade "3" and every other profile field "". extension holds the current time in the
     * device's locale format.
     */
    public Map<String, Object> getUserInfoMap(String key, String value) {
        Map<String, Object> log = new HashMap<>();
        log.put("extension", new Date().toLocaleString());
        log.put("city", "");
        log.put("grade", "");
        log.put("name", "");
        log.put("nickname", "");
        log.put("school", "");
        log.put("intr", "");
        log.put("sex", "");
        log.put("url", "");
        log.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // The token is read from the stored user record here, while the other requests read it
        // through getUserToken.
        log.put("token", PrefsHelper.getUserInfo(AppApplication.getInstance()).token);
        log.put(key, value);

        return log;
    }

    /**
     * Uploads the image file, then stores the returned image address as the user's url.
     */
    public synchronized void okHttpUpload(String filePath) {
        Logger.i(TAG, "okHttpUpload(), " + filePath);

        final OkHttpClient client;
        File file = new File(filePath);
        // OkHttp reads the file only while writing the request, so a missing file surfaces
        // asynchronously in onFailure rather than here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody mBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadfile", file.getName(), requestBody)
                .build();
        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + ApiConfig.UPLOAD_PATH)
                .post(mBody)
                .build();
        // A new client is built for each upload, with a 100 s connect timeout and a 150 s write
        // timeout.
        client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .build();
        try {
            // OkHttp's enqueue returns at once and runs these callbacks on its own worker thread,
            // not the Android main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    view.updateFail("上传失败，请重试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    CommonBean model = JSON.parseObject(response.body().string(), CommonBean.class);
                    // Success needs a parsed envelope with EC "0"; BM is then parsed as JSON again
                    // to read the image address.
                    if (model != null && "0".equals(model.EC + "")) {
                        JSONObject obj = JSON.parseObject(model.BM);
                        String headImg = obj.getString("image");
                        // Chains into the field update, whose success branch also triggers the
                        // profile reload for the url field.
                        updateUserInfo("url", headImg);
                    } else {
                        //上传失败
                        view.updateFail("上传失败，请重试");
                    }
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while enqueuing land here; failures during the call arrive
            // through onFailure.
            e.printStackTrace();

            view.updateFail("上传失败，请重试");
        }


    }

    /**
     * Only token and udid are sent. The subscriber saves the returned profile and reports success;
     * every other outcome is silent.
     */
    public void requestUserDetailInfo() {
        UserDetailSubscriber subscriber = new UserDetailSubscriber();
        Map<String, Object> log = new HashMap<>();
        log.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        log.put("udid", AppApplication.getInstance().getUserInfo().udid);

        ApiClient.getInstance().getPingDianApiService().getUserBaseInfo(RequestParamBuilder.getRequestParam(log))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The subscriber keeps the key and value so that, on success, it can apply the same change to
     * the saved user without fetching it again.
     */
    public void updateUserInfo(String key, String value) {

        UpdateUserInfoSubscriber subscriber = new UpdateUserInfoSubscriber();
        subscriber.fieldName = key;
        subscriber.fieldValue = value;

        ApiClient.getInstance().getPingDianApiService().updateStudentInfo(RequestParamBuilder.getRequestParam(getUserInfoMap(key, value)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    class UserDetailSubscriber extends Subscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean model = userInfoParser.parseCommonResult(json);
                if ("0".equals(model.EC)) {
                    PingDianUser user = userInfoParser.parseUserInfo(model.BM);
                    // The token is copied from preferences before saving, so the saved record
                    // keeps the current token and not whatever the parsed user holds.
                    user.token = PrefsHelper.getUserToken(AppApplication.getInstance());
                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), user);
                    view.updateSuccess();
                }
            }
        }
    }

    /**
     * fieldName must match a public field of the user bean by exact name for the local copy to
     * change.
     */
    class UpdateUserInfoSubscriber extends Subscriber<String> {
        public String fieldName = "";
        public String fieldValue = "";

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.updateFail();
        }

        @Override
        public void onNext(String json) {
            if (!TextUtils.isEmpty(json)) {
                CommonBean model = commonResultParser.parseCommonResult(json);
                if ("0".equals(model.EC)) {
                    PingDianUser user = PrefsHelper.getUserInfo(AppApplication.getInstance());
                    try {
                        // getField finds public fields only, and set needs a field that accepts a
                        // String. If either step fails, the exception is printed, yet the
                        // unchanged user is still saved and success is still reported.
                        Field field = user.getClass().getField(fieldName);
                        field.set(user, fieldValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PrefsHelper.saveUserInfos(AppApplication.getInstance(), user);

                    view.updateSuccess();

                    // After a url change the full profile is fetched again, so one upload can lead
                    // to two updateSuccess calls.
                    if ("url".equals(fieldName)) {
                        requestUserDetailInfo();
                    }
                } else {
                    // EM is used first; only when it is empty is the raw JSON's msg field read,
                    // with a parse error's message as the last resort.
                    String fail = model.EM;
                    if (StringUtils.isEmpty(fail)) {
                        try {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(json);
                            fail = obj.getString("msg");
                        } catch (Exception e) {
                            fail = e.getMessage();
                            e.printStackTrace();
                        }
                    }
                    view.updateFail(fail);
                }

            }
        }
    }

}
