/*
 * Writes a bitmap as a JPEG or PNG file named by the current millisecond time into a directory and
 * returns its absolute path, or null when the bitmap is null or writing fails.
 */
package helper;

import android.graphics.Bitmap;

import com.dormera.composition.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

    /**
     * 把图片存入目录 dir，返回文件路径；图片为空或写入失败时返回 null
     */
    public static String saveToFile(String dir, boolean isJpeg, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream throws and the method returns null.
            folder.mkdirs();
        }
        File file = new File(folder, System.currentTimeMillis() + (isJpeg ? ".jpg" : ".png"));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 applies to JPEG; PNG compression ignores it.
            bitmap.compress(isJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            StreamUtils.closeStream(out);
        }
    }
}
