package postprocess;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.cache.common.CacheKey;

/**
 * Performs postprocessing operations on bitmaps.
 *
 * @see RepeatablePostprocessor
 */
public interface Postprocessor {
  /**
   * Modifies the output bitmap.
   *
   * @param sourceBitmap the bitmap to modify
   * @param bitmapFactory factory that can be used to create destination bitmap
   */
  CloseableReference<Bitmap> process(
      Bitmap sourceBitmap,
      PlatformBitmapFactory bitmapFactory);

  /**
   * Returns the name of the post processor for logging/debugging purposes.
   */
  String getName();

  /**
   * Return the cache key used in bitmap cache.
   *
   * Return null if your post processor doesn't need the extra memory cache (or doesn't
   * need to cache the output result at all)
   */
  CacheKey getPostprocessorCacheKey();
}
