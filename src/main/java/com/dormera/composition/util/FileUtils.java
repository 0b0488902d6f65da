/*
 * Copies a response body to a file in 4 KB chunks and reports the outcome as a boolean instead of
 * throwing.
 */
package com.dormera.composition.util;

import app.support.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * 把下载的内容写入文件；读取时下载服务会发出进度
     */
    public static boolean writeResponseBodyToDisk(String tag, ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[4096];
            long fileSizeDownloaded = 0;
            // When body comes from getDownLoadService, each read here posts a progress event on
            // this reading thread.
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
            }
            outputStream.flush();
            // The byte count is only logged; contentLength() may be -1 when the length is unknown.
            Logger.d(tag, "file download: " + fileSizeDownloaded + " of " + body.contentLength());
            return true;
        } catch (IOException e) {
            Logger.e(tag, "file download failed: " + e.getMessage());
            return false;
        } finally {
            // Both streams are closed whether the copy succeeded or threw.
            StreamUtils.closeStream(inputStream);
            StreamUtils.closeStream(outputStream);
        }
    }
}
