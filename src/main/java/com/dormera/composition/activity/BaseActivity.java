/*
 * Gives the app's activities shared behaviour: status-bar styling, toast and loading-dialog
 * helpers, page statistics on pause and resume, login-gated navigation to H5Activity, and SMS code
 * request and verification. onCreate must run first, because it sets the activity field that
 * showLoadingDialog passes to the dialog. The SMS methods run requests on an IO thread and deliver
 * results to a SmsCallback on the main thread. Network errors, empty bodies and unparsable JSON
 * each become a message string. Two static checks hash the installed package file and compare the
 * digest with an expected value.
 */
package com.dormera.composition.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.view.ToastHelper;
import com.dormera.composition.view.UserLoadDialog;
import com.dormera.composition.widget.StatusBarTintManager;
import com.tencent.stat.StatService;

import app.network.ApiUrls;
import app.helper.ActivityHelper;
import app.support.Logger;
import app.support.MD5Util;
import app.support.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Compares the MD5 of the installed apk with the expected value.
     */
    public static boolean checkApkFullMD5(String fullMd5) {
        // Hashes the running package's code file. Any exception returns false, including a null
        // fullMd5, whose equals call throws inside the try.
        String apkSrc = AppApplication.getInstance().getPackageCodePath();

        boolean right = false;
        try {
            String md5 = com.dormera.composition.util.ApkFileUtils.getFileMD5String(new File(apkSrc));
            Logger.d("checkApk", "apk md5=" + md5);
            right = fullMd5.equals(md5);
            return right;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the SHA-1 of the installed apk with the expected fingerprint.
     */
    public static boolean checkApkSha() {
        String apkSrc = AppApplication.getInstance().getPackageCodePath();

        try {
            // SHA-1 over the whole file, read in 1024-byte chunks. The loop ends when read returns
            // -1 at end of file.
            MessageDigest digester = MessageDigest.getInstance("SHA-1");
            //1:create a file digester

            byte[] bytes = new byte[1024];

            //2:build our file stream
            FileInputStream fis = new FileInputStream(new File(apkSrc));

            for (int byteCount = 0; (byteCount = fis.read(bytes)) > 0; ) {
                digester.update(bytes, 0, byteCount);
            }
            //3:calculate the digest
            BigInteger bi = new BigInteger(1, digester.digest());
            // Signum 1 makes the digest a positive number, and toString(16) prints lowercase hex
            // without leading zeros. A digest starting with byte 0x0a therefore begins with "a",
            // and the text can be shorter than 40 characters; the compared constant has to be in
            // that same form.
            String sha = bi.toString(16);
            Logger.i("checkApk", "apk sha=" + sha);

            fis.close();
            if ("2b60075a4cbb7aab2657458cc768756f1ac7dfd2".equals(sha)) {
                return true;
            }
            else {
                // On a mismatch a long toast is shown through the application context before false
                // is returned; an exception returns false without the toast.
                Toast.makeText(AppApplication.getInstance(), "非正版app", Toast.LENGTH_LONG).show();

                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public void showLoadingDialog(String message) {
        // Created lazily once and then reused. It is built with the activity field, so this must
        // be called after onCreate.
        if (loadingDialog == null) {
            loadingDialog = new UserLoadDialog(activity);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    ActivityHelper helper;
    public int requestCode = 101;
    public BaseActivity activity;
    /**
     * Resolved for the concrete subclass, for example "BillsActivity".
     */
    protected final String tag = getClass().getSimpleName();
    private UserLoadDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ActivityHelper();
        activity = this;
    }

    protected void setStatusBarColor(int color){
        // On API 19 and above the status bar is made translucent and tinted with the given color
        // resource; older versions are left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusFlag(true);

            StatusBarTintManager tintManager = new StatusBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
        }
    }

    public int marginTopValue() {
        int marginTop = 0;
        // Returns the status bar height only from API 19 up and 0 below, matching when the
        // translucent status bar applies.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            marginTop = AppApplication.getInstance().getStatusBarHeight();
        }

        return marginTop;
    }


    @TargetApi(19)
    protected void setTranslucentStatusFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the FLAG_TRANSLUCENT_STATUS bit is set or cleared, and the other window flags are
        // kept. Writing the parameters back is what makes the window apply the change.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void showImageToast(String message, int imgResource) {
        ToastHelper.getToastInstance().ToastShow(message, imgResource);
    }

    public void showRightImageToast(String message) {
        // Uses the success icon, while showErrorImageToast uses ToastHelper's one-argument form.
        ToastHelper.getToastInstance().ToastShow(message, R.mipmap.toast_msg_right);
    }

    public void showErrorImageToast(String message) {
        ToastHelper.getToastInstance().ToastShow(message);
    }

    public void showImageToast(int messageRes, int imgResource) {
        ToastHelper.getToastInstance().ToastShow(messageRes, imgResource);
    }

    public void showErrorImageToast(int messageRes) {
        ToastHelper.getToastInstance().ToastShow(getString(messageRes));
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message, Toast.LENGTH_SHORT);
    }

    public void showToast(int messageRes) {
        ToastUtils.showToast(this, messageRes, Toast.LENGTH_SHORT);
    }



    public void showImageToast(int messageRes) {
        ToastHelper.getToastInstance().ToastShow(messageRes);
    }



    public boolean isUserLogin() {
        return AppApplication.getInstance().isUserLogin();
    }

    /**
     * 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        // StatService pause and resume calls are paired per page, so subclasses overriding these
        // lifecycle methods must call super.
        StatService.onPause(this);
    }

    /**
     * 页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * 需要透明状态栏的页面，传入第一个view
     *
     * @param first_titleId
     */
    public void setUpTranslucentStatus(View first_titleId) {
        //申明透明栏，把第一个标题栏的高度增加状态栏的高度，否则标题会被状态栏遮住
        setTranslucentStatusFlag(true);
        // The top padding equals the status bar height, or 0 below API 19, which keeps the title
        // clear of the translucent bar. The other three paddings are replaced with zero.
        first_titleId.setPadding(0, marginTopValue(), 0, 0);
    }

    /**
     * When checkLogin is true and the user is logged out, ensureLoggedIn has already started
     * LoginActivity, and this call returns without opening the page.
     */
    protected void openH5Page(String title, String url, boolean checkLogin) {
        if (checkLogin) {
            if (!ensureLoggedIn()) {
                return;
            }
        }

        Intent intent = new Intent(this, H5Activity.class);
        H5Bean bean=new H5Bean();
        bean.title=title;
        bean.url=url;
        // The title and URL travel together in one H5Bean under the key "bean".
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    protected void openInfoPage(String  id, String title) {
        // Login is always required here, unlike openH5Page. The URL is BASE_URL + "/res/info/" +
        // id, so id "42" gives BASE_URL/res/info/42.
        if (ensureLoggedIn()) {

            Intent intent = new Intent(this, H5Activity.class);
            H5Bean bean=new H5Bean();
            bean.title=title;
            String url= ApiUrls.BASE_URL+"/res/info/"+id;
            bean.url=url;
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }




    /**
     * Returns the current login state. When it is false, LoginActivity is also launched for a
     * result with request code 104, so callers only need to stop.
     */
    protected boolean ensureLoggedIn() {
        boolean loggedIn = isUserLogin();
        if (!loggedIn) {
            Intent newActIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(newActIntent, 104);
        }
        return loggedIn;
    }



    /**
     * onGetSms gets either a code with an empty message or an empty code with an error message.
     * onVerifySmsCode gets true with an empty message, or false with a reason.
     */
    public interface SmsCallback {
        void onGetSms(String code, String msg);
        void onVerifySmsCode(Boolean right, String msg);
    }

    /**
     * 发送短信
     *
     * @param phoneNo
     * @param callback
     */
    protected void sendSmsCode(String phoneNo, final SmsCallback callback) {
        // The request carries h = MD5(phone + millisecond time + apiKey). For phone "12345" at
        // time 1000, the hashed string is "123451000" followed by apiKey. The same unixTime is
        // sent alongside h.
        long unixTime = System.currentTimeMillis();
        String apiKey="YOUR_API_KEY";
        String mobile=phoneNo;
        String time=unixTime+"";
        String k=mobile+time+apiKey;
        String h=MD5Util.MD5Encode(k);


        //订阅采用子线程
        ApiClient.getInstance().getPingDianApiService().getSmsCode(phoneNo,unixTime, h)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调采用主线程
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or HTTP failure reports an empty code with a fixed
                        // network-failure message.
                        e.printStackTrace();
                        if(callback!=null) {
                            callback.onGetSms("", "网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        // Code 0 passes the smsCode field, and any other code passes the server's
                        // msg. If the code field is missing, getInteger returns null and unboxing
                        // throws, so the catch reports the raw response.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(response);
                                int code = jsonObject.getInteger("code");
                                if (code == 0) {
                                    String smsMsg = jsonObject.getString("smsCode");
                                    callback.onGetSms(smsMsg, "");
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    callback.onGetSms("",msg);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                callback.onGetSms("","数据不正确。\n" + response);
                            }
                        }
                        else {
                            if(callback!=null) {
                                callback.onGetSms("", "返回数据为空");
                            }
                        }
                    }
                });


    }

    /**
     * 验证码是否正确，含短信
     *
     * @param phoneNo
     * @param checkCode
     * @param callback
     */
    protected void verifySmsCode2(String phoneNo, String checkCode, final SmsCallback callback) {

        //订阅采用子线程
        ApiClient.getInstance().getPingDianApiService().verifySmsCode(phoneNo, checkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调采用主线程
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(callback!=null) {
                            callback.onVerifySmsCode(false, "网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        // Unlike sendSmsCode, this request sends no timestamp or hash.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(response);
                                int code = jsonObject.getInteger("code");
                                // Code 0 reports true with an empty message and other codes report
                                // false with the server's msg. A missing code or non-JSON body
                                // falls into the catch, as in sendSmsCode.
                                if (code == 0) {
                                    String smsMsg = jsonObject.getString("smsCode");
                                    callback.onVerifySmsCode(true, "");
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    callback.onVerifySmsCode(false,msg);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                callback.onVerifySmsCode(false,"数据不正确。\n" + response);
                            }
                        }
                        else {
                            if(callback!=null) {
                                callback.onVerifySmsCode(false, "返回数据为空");
                            }
                        }
                    }
                });


    }


}
