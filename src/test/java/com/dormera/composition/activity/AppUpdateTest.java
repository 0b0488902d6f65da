/*
 * Robolectric tests for the update check and the APK download, run against ServerRule's server.
 * The version the server offers is changed in its data, and MainActivity opens UpdateAPKActivity
 * only when that version differs from the one the app reports. The download path confirms the
 * update screen, runs the DownloadService it started by hand, and then checks the file written and
 * the install intent sent from the registered main activity.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dormera.composition.AppApplication;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.service.DownloadService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dormera.composition.ServerRule;
import org.junit.Rule;
import server.Records;

/** The version check against the server, the update screen and the APK download. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the package is instrumented anyway): AppConstants.ROOT_PATH and FileProvider's
// roots are static, fixed by the first test of a sandbox that reads them.
@Config(instrumentedPackages = "com.dormera.composition.service")
public class AppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public ServerRule server = new ServerRule();

    /** The app version the stand-in server offers. */
    private void startServerOffering(String version) {
        // Replaces the currentVersion value in the server data that the app's version check reads.
        Records.data(server.server).getJSONObject("version").put("currentVersion", version);
    }

    private Intent startedByMainActivity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the version check time to finish; the result is null when no activity was started.
        AppStart.settle(1500);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void newerServerVersionOpensUpdateScreen() throws Exception {
        startServerOffering("1.1");
        Intent update = startedByMainActivity();
        assertEquals(UpdateAPKActivity.class.getName(), update.getComponent().getClassName());
        ApkUpdateBean bean = (ApkUpdateBean) update.getSerializableExtra("bean");
        assertEquals("1.1", bean.versionName);
        // The download address comes from the server record, which still names the 1.0 file even
        // though 1.1 is offered.
        assertEquals("/files/apk/composition-1.0.apk", bean.serverUrl);
    }

    @Test
    public void sameServerVersionOpensNoUpdateScreen() throws Exception {
        // 1.0 matches the app's own version, so no update screen opens.
        startServerOffering("1.0");
        assertNull(startedByMainActivity());
    }

    /** Opens the update screen for the given server file, confirms, and runs the service it starts. */
    private Activity download(String serverUrl) throws Exception {
        startServerOffering("1.1");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ((AppApplication) app).setMainActivity(main);
        ApkUpdateBean bean = new ApkUpdateBean();
        bean.versionName = "1.1";
        bean.serverUrl = serverUrl;
        // With storage permissions granted up front, the confirm button goes straight to starting
        // the service.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateAPKActivity update = Robolectric.buildActivity(UpdateAPKActivity.class,
                UpdateAPKActivity.getCallingIntent(app, bean)).setup().get();
        update.findViewById(R.id.umeng_update_id_ok).performClick();

        Intent service = shadowOf(update).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services, so the service is built from the captured
        // intent and given one start command.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        AppStart.settle(1500);
        return main;
    }

    @Test
    public void downloadWritesServerFileAndHandsItToInstaller() throws Exception {
        Activity main = download("/files/apk/composition-1.0.apk");
        // The local file is named after the offered version, not after the server file.
        File apk = new File(app.getExternalFilesDir(null), "apk/composition_1.1.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/apk/composition-1.0.apk")),
                Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dormera.composition.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void missingServerFileIsNotHandedToInstaller() throws Exception {
        // A failed download starts no installer, and no notification is left in the manager.
        assertNull(shadowOf(download("/files/apk/composition-9.9.apk")).getNextStartedActivity());
        // the ongoing notification ends; the toast beside it needs a device, as off Dalvik Retrofit 2.9
        // calls back on OkHttp's thread, where no toast can be made
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
