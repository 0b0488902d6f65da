/*
 * Stateless static helpers for version comparison, removing downloaded packages, filtering text,
 * reading app and device info, hashing files and passwords, hiding the keyboard and checking phone
 * numbers.
 */
package com.dormera.composition.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import app.support.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApkFileUtils {

    /**
     * 比较版本号，如 1.2.0 与 1.10：version1 较新时大于 0，相同时为 0，较旧时小于 0
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, hence the escaped dot. Missing parts count as 0, and each part is
        // compared as an integer: "1.2.0" against "1.10" compares 1 with 1, then 2 with 10, giving
        // -1, while "1.0" against "1" gives 0. A non-numeric part throws NumberFormatException.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 删除目录下已下载的安装包
     */
    public static void deleteApkFile(String dir) {
        // listFiles returns null when dir is missing or is not a directory, and then nothing
        // happens. Only direct children whose names end in lowercase ".apk" are removed, and a
        // failed delete is ignored.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".apk")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 只保留汉字、字母和数字
     */
    public static String formCharOnly(String str) {
        // Spaces and punctuation go too: "a-b 中!1" becomes "ab中1".
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * type 1：版本名，其他：版本号
     */
    public static String getAppInfo(Context context, int type) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return type == 1 ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string instead of throwing when the package cannot be found;
            // getPhoneInfo, by contrast, lets that exception through.
            return "";
        }
    }

    /**
     * type 4：应用版本名，其他：手机型号
     */
    public static String getPhoneInfo(Context context, int type) throws PackageManager.NameNotFoundException {
        if (type == 4) {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        return Build.MODEL;
    }

    /**
     * 文件的 MD5（小写十六进制）
     */
    public static String getFileMD5String(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            // Reads in 8 KB chunks so a large file is never held in memory whole; the finally
            // block closes the stream even when a read fails.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // b & 0xff keeps negative bytes from printing as long ffffff.. runs, so each byte
            // gives exactly two digits and the 16-byte digest gives 32 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String getPasswordMd5(String password) {
        return MD5Util.MD5Encode(password);
    }

    public static void hideSoftInput(IBinder windowToken, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * 是否为手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String number) {
        // matches needs the whole string to fit: "13812345678" passes, "12812345678" fails on the
        // second digit, and a 12-digit string fails on length.
        return number.matches("1[3-9]\\d{9}");
    }
}
