package app.postprocess;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import com.facebook.common.internal.Preconditions;

import java.util.Locale;

import postprocess.BasePostprocessor;

public class IterativeBoxBlurPostprocessor extends BasePostprocessor {
    private final int blurRadius;
    private final int iterations;
    private CacheKey cacheKey;

    /**
     * @param blurRadius The radius to use in the iterated box blur. Must be greater than zero.
     * @param iterations The number of iterations to use in the iterative box blur. Must be greater
     *                   than zero.
     */
    public IterativeBoxBlurPostprocessor(int blurRadius, int iterations) {
        Preconditions.checkArgument(blurRadius > 0);
        Preconditions.checkArgument(iterations > 0);

        this.blurRadius = blurRadius;
        this.iterations = iterations;
    }

    /**
     * @param iterations The number of iterations to use in the iterative box blur. Must be greater
     *                   than zero.
     */
    public IterativeBoxBlurPostprocessor(int iterations) {
        // Uses a fixed blur radius of 3.
        this(3, iterations);
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // Built lazily once and reused, since both inputs are final and the key can never change.
        if (cacheKey == null) {
            // Locale is passed as null so the key is formatted without locale-specific digits,
            // keeping one key per radius/iteration pair across devices.
            String key = String.format((Locale) null, "i%dr%d", blurRadius, iterations);
            cacheKey = new SimpleCacheKey(key);
        }
        return cacheKey;
    }

    @Override
    public void process(Bitmap bitmap) {
        // Blurs the bitmap in place; nothing is returned or copied.
        NativeBlurFilter.iterativeBoxBlur(bitmap, blurRadius, iterations);
    }
}
