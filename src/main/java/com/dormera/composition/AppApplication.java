/*
 * Sets up the process-wide application object. onCreate stores itself as the static instance and
 * starts Fresco and DebugConfig. Outside the LeakCanary analyzer process it also caches screen
 * metrics, copies a bundled database, loads guide data, registers a LoadSir callback, loads native
 * libraries and turns on two crash reporters. Other code reaches shared state through getInstance,
 * including cached screen size and status bar height, the user record and token kept by
 * PrefsHelper, and the React Native host. getInstance returns null until onCreate has run.
 */
package com.dormera.composition;

import compress.DebugConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.bean.GuideShowDetailBean;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.ScreenSizeBean;
import com.dormera.composition.view.EmptyCallBack;
import com.tencent.bugly.crashreport.CrashReport;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.stat.StatCrashReporter;

import app.support.AssetsCopier;
import app.support.DeviceInfo;
import app.support.PrefsHelper;

import java.util.Arrays;
import java.util.List;

import com.facebook.react.shell.MainReactPackage;

public class AppApplication extends Application implements ReactApplication {

    /**
     * Cached pixel height; 0 means it has not been resolved yet (see getStatusBarHeight).
     */
    public int statusBarHeight = 0;
    /**
     * Filled lazily from preferences by getScreenSize; a null or zero-width value forces a reload.
     */
    public ScreenSizeBean screenSize;
    /**
     * Starts as an empty bean and is replaced with the stored value by loadGuideInfo during
     * onCreate.
     */
    public GuideShowDetailBean guideShowDetail = new GuideShowDetailBean();
    public boolean guideEnabled = true;
    public boolean quickLoginAvailable;
    public boolean loginPending;
    public boolean loggedIn;

    private static AppApplication instance;
    /**
     * Created on the first getDeviceUuid call and reused afterwards.
     */
    private DeviceInfo deviceIdHelper;
    private int validateCodeTime = 0;
    private Activity mainActivity;

    /**
     * A densityDpi of 0 means no metrics were ever stored, so the default display is measured once
     * and persisted. Later launches reuse the stored values. The screenSize field is not set here;
     * getScreenSize reads the stored copy when it is needed.
     */
    private void initScreenSize() {
        ScreenSizeBean screenSize = PrefsHelper.getScreenSize(this.getApplicationContext());
        if (screenSize.screenDensityDpi == 0) {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metric);
            screenSize.screenHeight = metric.heightPixels;
            screenSize.screenWidth = metric.widthPixels;
            screenSize.screenDensityDpi = metric.densityDpi;
            PrefsHelper.setScreenSize(this.getApplicationContext(), screenSize);
        }
    }

    private void copyAreaDatabase() {
        new AssetsCopier().copyAssetsFileToData(this, "area.db");
    }

    private void loadGuideInfo(){
        // Depends on instance having been assigned earlier in onCreate; called before that, it
        // would pass null.
        guideShowDetail = PrefsHelper.getGuideInfo(AppApplication.getInstance());
    }

    private final ReactNativeHost reactNativeHost =
            new ReactNativeHost(this) {
                @Override
                public boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    // Only the core package is registered, so any extra native modules must be
                    // added to this list.
                    return Arrays.<ReactPackage>asList(
                            new MainReactPackage()
                    );
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance works for everything below, including loadGuideInfo.
        instance = this;
        // Fresco must be initialized before any Drawee view is inflated; downsampling lets it
        // decode large images at a reduced size.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build());

        // Placed before the analyzer-process check, so it runs in every process, including
        // LeakCanary's.
        DebugConfig.getInstance().init(this);

        // 在分析进程中跳过其余初始化
        if (!LeakCanary.isInAnalyzerProcess(this)) {

            initScreenSize();
            copyAreaDatabase();
            loadGuideInfo();
            LoadSir.beginBuilder().addCallback(new EmptyCallBack()).commit();

            // Prepares native library loading, which React Native needs; false means no native
            // exopackage.
            SoLoader.init(this, false);
             StatCrashReporter crashReporter = StatCrashReporter.getStatCrashReporter(getApplicationContext());
             // 开启Java异常捕获
             crashReporter.setJavaCrashHandlerStatus(true);
            // 关闭LINUX CRASH捕获
             crashReporter.setJniNativeCrashStatus(false);
            StatCrashReporter.getStatCrashReporter(this).setEnableInstantReporting(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // The final false turns Bugly debug mode off.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    public int dp2px(float dpValue) {
        ScreenSizeBean screenSize = getScreenSize();
        // Example: densityDpi 480 over the default 160 gives a scale of 3, so 10.2dp becomes
        // (int)(30.6 + 0.5) = 31. Adding 0.5 rounds positive values to the nearest pixel. A stored
        // density of 0 yields 0.
        float scale = screenSize.screenDensityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return (int) (dpValue * scale + 0.5f);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    /**
     * The helper is built on first use; the UUID is returned in its string form.
     */
    public String getDeviceUuid() {
        if (deviceIdHelper == null)
            deviceIdHelper = new DeviceInfo(this);

        return deviceIdHelper.getDeviceUuid().toString();
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    public ScreenSizeBean getScreenSize() {
        // Re-reads preferences while nothing usable is cached; once a nonzero width is held, the
        // cached object is returned without re-reading.
        if (screenSize == null || (screenSize != null && screenSize.screenWidth == 0)) {
            screenSize = PrefsHelper.getScreenSize(this.getApplicationContext());
        }
        return screenSize;
    }

    // 状态栏高度
    public int getStatusBarHeight() {
        // If the system dimen cannot be found, the value stays 0 and the lookup repeats on every
        // call.
        if (statusBarHeight == 0) {
              int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public PingDianUser getUserInfo() {
        // Read from preferences on every call, so it reflects the most recently saved user.
        return PrefsHelper.getUserInfo(this);
    }

    public int getValidateCodeTime() {
        return validateCodeTime;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setValidateCodeTime(int validateCodeTime) {
        this.validateCodeTime = validateCodeTime;
    }

    public boolean isUserLogin() {
        // Logged in only when the stored token is neither null nor empty.
        return !TextUtils.isEmpty(getUserInfo().token);
    }

    public void userLogOut() {
        PrefsHelper.clearUserInfos(this);
        PrefsHelper.clearUsersDetailInfos(this);
        PrefsHelper.clearSearchHistory(this);
        PrefsHelper.setUserToken(this, "");
        //清理cookies
        CookieSyncManager.createInstance(this);
        // CookieSyncManager must exist before CookieManager is used on older Android versions;
        // clearing cookies here ends the session for WebView pages as well.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }
}
