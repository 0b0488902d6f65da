package postprocess;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.nativecode.Bitmaps;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.cache.common.CacheKey;

/**
 * Contains methods for implementing a {@link Postprocessor}.
 *
 * Subclasses override the {@link #process(Bitmap)} method, and in case
 * if they want to reuse destination bitmap memory, {@link #process(Bitmap, Bitmap)} method.
 */
public abstract class BasePostprocessor implements Postprocessor {

  /**
   * Used for the destination bitmap only when the source reports a null config.
   */
  public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

  /**
   * Same-config bitmaps are copied directly; otherwise a Canvas draw converts the pixels into the
   * destination's config.
   */
  private static void copyBitmapInto(Bitmap destBitmap, Bitmap sourceBitmap) {
    if (destBitmap.getConfig() == sourceBitmap.getConfig()) {
      Bitmaps.copyBitmap(destBitmap, sourceBitmap);
    } else {
      new Canvas(destBitmap).drawBitmap(sourceBitmap, 0, 0, null);
    }
  }

  @Override
  public CloseableReference<Bitmap> process(
      Bitmap sourceBitmap,
      PlatformBitmapFactory bitmapFactory) {
    final Bitmap.Config sourceBitmapConfig = sourceBitmap.getConfig();
    // The destination keeps the source's size so the copy in process(Bitmap, Bitmap) fills it
    // exactly.
    final CloseableReference<Bitmap> destBitmapRef = bitmapFactory.createBitmapInternal(
        sourceBitmap.getWidth(),
        sourceBitmap.getHeight(),
        sourceBitmapConfig != null ? sourceBitmapConfig : DEFAULT_CONFIG);
    try {
      process(destBitmapRef.get(), sourceBitmap);
      // The clone is what the caller owns; the finally block closes only this method's own
      // reference, so the returned one stays valid.
      return CloseableReference.cloneOrNull(destBitmapRef);
    } finally {
      // Runs on success and on exceptions thrown by subclass processing, so the destination bitmap
      // is never leaked.
      CloseableReference.closeSafely(destBitmapRef);
    }
  }

  /**
   * Modifies the bitmap.
   *
   * @param bitmap the bitmap to modify
   */
  public void process(Bitmap bitmap) {
  }

  /**
   * Modifies the output bitmap.
   *
   * <p> Classes extending this method can implement their own destination bitmap reuse logic.
   *
   * @param output to bitmap to save the processed bitmap to
   * @param source the bitmap to modify
   */
  public void process(Bitmap output, Bitmap source) {
    // The copy must come before process(output), because subclasses overriding only
    // process(Bitmap) edit the output in place.
    copyBitmapInto(output, source);
    process(output);
  }

  /**
   * Returns the name of the post processor for logging/debugging purposes.
   */
  @Override
  public String getName() {
    return "Unknown postprocessor";
  }

  /**
   * Return the cache key used in bitmap cache.
   *
   * Return null if your post processor doesn't need the extra memory cache (or doesn't
   * need to cache the output result at all).
   * @return cache key of the processed image or null if it shouldn't be cached
   */
  @Override
  public CacheKey getPostprocessorCacheKey() {
    return null;
  }
}
