package compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import c8.CompressListener;
import id.zelory.compressor.Compressor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressionTest {

    private File photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void uploadImageIsCompressedToANewJpegWhosePathReachesTheListenerOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DebugConfig.getInstance().init(app);
        File photo = photo(400, 300);
        final Object[] answer = new Object[2];
        DebugConfig.CompressOptions options = new DebugConfig.CompressOptions();
        options.bitmapConfig = Bitmap.Config.RGB_565;

        DebugConfig.getInstance().source(photo.getPath()).asFile().withOptions(options).compress(new CompressListener() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                answer[0] = isSuccess;
                answer[1] = outfile;
            }
        });
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }

        assertEquals(true, answer[0]);
        assertNotEquals(photo.getPath(), answer[1]);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((String) answer[1], bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(400, bounds.outWidth);
    }

    @Test
    public void avatarIsScaledIntoTheCompressorsBoundsAndWrittenInTheSetFormat() throws Exception {
        File photo = photo(1224, 816);

        File out = new Compressor.Builder(RuntimeEnvironment.getApplication())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setQuality(80)
                .build()
                .compressToFileAsObservable(photo)
                .toBlocking().single();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(612, bounds.outWidth);
        assertEquals(408, bounds.outHeight);
        assertTrue(out.length() > 0);
    }
}
