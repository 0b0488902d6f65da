/*
 * Reads a whole file from the app's assets into a UTF-8 string.
 */
package assets;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的 json 文件
 */
public class AssetJsonReader {

    public static String readTestJson(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                // Copies the stream in 4096-byte chunks until read returns -1, so files of any
                // size fit.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toString("UTF-8");
            } finally {
                // The finally block closes the stream even when reading or decoding throws.
                in.close();
            }
        } catch (IOException e) {
            // Any IOException, including a missing file, ends up here and returns null. Callers
            // must check for null.
            e.printStackTrace();
            return null;
        }
    }
}
