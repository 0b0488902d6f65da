/*
 * Lazily creates one shared instance, synchronized so concurrent first calls get the same object,
 * that resolves the app's external pictures directory.
 */
package helper;

import android.os.Environment;

import com.dormera.composition.AppApplication;

/**
 * 本地存储路径
 */
public class PathManager {

    private static PathManager inst;

    public static synchronized PathManager getInst() {
        if (inst == null) {
            inst = new PathManager();
        }
        return inst;
    }

    /**
     * 拍照保存的目录
     */
    public String getSystemPhotoPath() {
        return AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
