// Stands in for Compressor 1.x (id.zelory.compressor; Maven Central serves only 2.x and later,
// whose API has no Builder and no RxJava 1 Observable): compressToFileAsObservable scales the
// image to fit 612 x 816 and writes it in the set format and quality into the app's cache.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

public class Compressor {

    private static final float MAX_WIDTH = 612.0f;
    private static final float MAX_HEIGHT = 816.0f;

    private final Context context;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    private Compressor(Builder builder) {
        context = builder.context;
        compressFormat = builder.compressFormat;
        quality = builder.quality;
    }

    public Observable<File> compressToFileAsObservable(final File file) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return compressToFile(file);
            }
        });
    }

    private File compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        float scale = Math.min(1f, Math.min(MAX_WIDTH / width, MAX_HEIGHT / height));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= width * scale && height / (options.inSampleSize * 2) >= height * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("cannot decode " + file);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File out = new File(dir, file.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(compressFormat, quality, stream);
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
