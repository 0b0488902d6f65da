// Stands in for the Tiny image compressor (com.zxy.tiny.Tiny), under the name the code uses:
// source(path).asFile().withOptions(options).compress(listener) decodes the image in the
// background (scaled down to at most 1920 pixels a side, in the options' bitmap config), writes it
// as a JPEG of quality 76 into the app's cache and hands the new path to the listener on the main
// thread. Its debug logging is off.
package compress;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import c8.CompressListener;

public class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 76;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;

    public static DebugConfig getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isDebug() {
        return false;
    }

    public Compression source(String path) {
        return new Compression(path);
    }

    public static class CompressOptions {
        public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    }

    public class Compression {
        private final String path;
        private CompressOptions options = new CompressOptions();

        Compression(String path) {
            this.path = path;
        }

        public Compression asFile() {
            return this;
        }

        public Compression withOptions(CompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final CompressListener listener) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String outfile = null;
                    Throwable error = null;
                    try {
                        outfile = compressToFile();
                    } catch (IOException | RuntimeException e) {
                        error = e;
                    }
                    final boolean success = outfile != null;
                    final String result = outfile;
                    final Throwable throwable = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.callback(success, result, throwable);
                        }
                    });
                }
            });
        }

        private String compressToFile() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inPreferredConfig = options.bitmapConfig;
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_SIDE) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = new File(application.getCacheDir(), "tiny");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        }
    }
}
