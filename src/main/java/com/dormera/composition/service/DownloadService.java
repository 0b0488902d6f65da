/*
 * Downloads an APK update into app storage, shows its progress in an ongoing notification and
 * opens the package installer when the download is done. onStartCommand reads an ApkUpdateBean
 * from the "bean" extra and passes it to startFileDownload, which prepares the target file, stores
 * it in downloadedFile and queues a Retrofit download. Progress comes back as DownloadProgress
 * events on the EventBus, which the service subscribes to in onCreate. onDownloadProgressUpdate
 * redraws the shared notification and, once a done event arrives, installs downloadedFile.
 */
package com.dormera.composition.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.activity.SplashActivity;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.api.PingDianApi;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.util.ApkFileUtils;
import com.dormera.composition.util.FileUtils;

import app.support.Logger;
import app.support.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiUrls;
import app.download.DownloadProgress;
import app.config.AppConstants;

public class DownloadService extends Service {

    /**
     * Counts failed attempts. onFailure gives up when it reaches 3, so one service instance makes
     * at most four attempts: the first plus three retries.
     */
    private int retryCount = 0;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Last percentage drawn, so the notification is re-posted only when the percentage rises.
     */
    private int lastProgress = 0;
    /**
     * Set by startFileDownload before the request is queued. The done event installs only if this
     * is set and the file exists.
     */
    private File downloadedFile = null;


    /**
     * Starts chmod 755 as a separate process and does not wait for it to finish. A failure to
     * start is only printed.
     */
    private void setFilePermissions(String absolutePath) {
        try {
            ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "755", absolutePath});
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        Logger.e("intent", "");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before any start command arrives means the first progress event is not
        // missed. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initNotification();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Uses the same tag and id as every notify call, so it removes the one progress notification.
     * It does nothing if the notification was never built.
     */
    private void cancelNotification() {
        if (notification != null) {
            notificationManager.cancel("down_tag", 1667);
        }
    }

    private void createNotification() {

        long when = System.currentTimeMillis();
        // Icon, ticker text and timestamp only. What the shade shows is the contentView set below.
        notification = new Notification(R.mipmap.ic_launcher, "正在下载", when);

        // Ongoing, so the user cannot swipe it away while the download runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews remoteView = new RemoteViews(getPackageName(),
                R.layout.download_notification_layout);
        remoteView.setTextViewText(R.id.name, getString(R.string.app_name) + "正在下载...");

        notification.contentView = remoteView;

        // Tapping the notification opens SplashActivity as the launcher would. FLAG_UPDATE_CURRENT
        // reuses any existing PendingIntent with request code 0.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
    }


    private void grantPermissionForPrivateFile(String path) {
        // Only paths under the app's private /data/data directory get chmod. Paths on external
        // storage are left as they are.
        if (!TextUtils.isEmpty(path) && path.contains("/data/data")) {
            setFilePermissions(path);
        }
    }

    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotification();
    }

    private void updateNotificationProgress(String str, int progress) {

        // Changes the shared RemoteViews and re-posts the whole notification under the same tag
        // and id, which replaces the previous one.
        RemoteViews contentView = notification.contentView;

        contentView.setTextViewText(R.id.tv_progress, str);
        contentView.setProgressBar(R.id.progressbar, 100, progress, false);
        notificationManager.notify("down_tag", 1667, notification);
    }

    public static void installApkPro(Context context, File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {//7.0
                //provider authorities
                Uri apkUri = FileProvider.getUriForFile(context, "com.dormera.composition.fileprovider", apkFile);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any failure here, such as the provider not covering the path or no installer
            // activity, is printed and swallowed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void installDownloadedApk(String downloadPath) {

        cancelNotification();
        grantPermissionForPrivateFile(downloadPath);
        File apkFile = new File(downloadPath);

        // The main activity held by AppApplication is the context that starts the installer.
        installApkPro(((AppApplication) getApplication()).getMainActivity(), apkFile);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProgressUpdate(DownloadProgress progress) {

        if (progress.isDone()) {
            //下载完毕后自动安装
            Logger.e("DownloadService", "下载成功");
            cancelNotification();
            if (downloadedFile != null && downloadedFile.exists()) {
                String downloadPath = downloadedFile.getPath();
                installDownloadedApk(downloadPath);
            }

        } else {
            // The multiplication is done in long so that large files do not overflow int. For
            // example, 5,242,880 of 10,485,760 bytes gives 524,288,000 / 10,485,760 = 50.
            int currentProgress = (int) (progress.getBytesRead() * 100L / progress.getContentLength());
            Logger.e("DownloadService", currentProgress + "");

            // 100% is always drawn, with the finished text instead of a percentage.
            if (currentProgress == 100) {
                String str = "下载完成";
                updateNotificationProgress(str, currentProgress);
                lastProgress = currentProgress;


            } else {
                String str = "已完成" + currentProgress + "%";
                // For readings of 49, 50, 50, 51, it posts only at 50 and 51, so chunks within the
                // same percent cost nothing.
                if (lastProgress < currentProgress) {
                    updateNotificationProgress(str, currentProgress);
                    lastProgress = currentProgress;
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent or a missing bean stops the service. START_NOT_STICKY keeps the system
        // from restarting it without an intent.
        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        ApkUpdateBean param = (ApkUpdateBean) intent.getSerializableExtra("bean");
        if (param == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        startFileDownload(param);

        return super.onStartCommand(intent, flags, startId);
    }

    public Uri parseFileUri(String filePath) {
        File file = new File(filePath);
        // The authority here is the package name. getUriForFile throws IllegalArgumentException if
        // no provider with that authority covers the path.
        Uri fileUri = FileProvider.getUriForFile(this,
                AppApplication.getInstance().getApplicationContext().getPackageName(),
                file);
        return fileUri;
    }

    public boolean availableSDCard() {
        String status = Environment.getExternalStorageState();
        // True only for MEDIA_MOUNTED. A read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(status) ? true : false;
    }

    public void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startFileDownload(ApkUpdateBean bean) {
        // Posted at the start of every attempt, retries included, so a notification cancelled
        // after a failure shows again.
        notificationManager.notify("down_tag", 1667, notification);
        final Context context = AppApplication.getInstance();
        String dir = AppConstants.ROOT_PATH + getString(R.string.apk_dir);
        // For example, prefix + "2.1" + ".apk" with a versionName of "2.1".
        String fileName = getString(R.string.down_load_file_name) + bean.versionName + ".apk";
        String downloadPath = dir + File.separator + fileName;

        // Called on the directory before every attempt, retries included.
        ApkFileUtils.deleteApkFile(dir);

        // The bean keeps these values and is passed unchanged to each retry.
        bean.downloadPath = downloadPath;
        bean.fileName = fileName;

        try {
            makeRootDirectory(dir);
            setFilePermissions(dir);
            final File file = new File(downloadPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            downloadedFile = file;
            ApiClient.getInstance();
            PingDianApi endpoint = ApiClient.getDownLoadService();
            String downloadUrl = bean.serverUrl;
            // A relative serverUrl gets BASE_URL in front. Anything starting with "http", https
            // included, is used as it is.
            if (!downloadUrl.startsWith("http")) {
                downloadUrl = ApiUrls.BASE_URL + downloadUrl;
            }
            Call<ResponseBody> call = endpoint.downloadFileWithDynamicUrl(downloadUrl);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // Only writes the body here. Installing waits for the done progress event.
                        FileUtils.writeResponseBodyToDisk("DownloadService", response.body(), file);
                    } else {
                        Logger.d("DownloadService", "server contact failed");
                        cancelNotification();
                        ToastUtils.showToast(context, "下载失败", 1);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("DownloadService", t.getMessage());
                    Logger.e("downLoadApk", t.getMessage());
                    // After the third retry fails, it shows a failure toast and stops retrying.
                    // The service itself keeps running.
                    if (retryCount == 3) {
                        cancelNotification();
                        ToastUtils.showToast(context, "下载失败", 1);
                        return;
                    }
                    retryCount++;

                    // Waits 2000 ms on the main looper, then repeats the whole setup with the same
                    // bean.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFileDownload(bean);
                        }
                    }, 2000);
                }
            });
        } catch (Exception e) {
            // Setup failures such as createNewFile errors or a null serverUrl are only printed.
            // The notification posted above stays visible.
            e.printStackTrace();
        }
    }
}
