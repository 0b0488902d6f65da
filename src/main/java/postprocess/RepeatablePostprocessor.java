package postprocess;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.cache.common.CacheKey;

/**
 * A {@link Postprocessor} that can be notified through a {@link PostprocessorCallback}
 * when the underlying image has changed.
 */
public interface RepeatablePostprocessor extends Postprocessor {
  /**
   * @see Postprocessor#process(Bitmap, PlatformBitmapFactory)
   */
  @Override
  CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory);

  /**
   * @see Postprocessor#getName()
   */
  @Override
  String getName();

  /**
   * @see Postprocessor#getPostprocessorCacheKey()
   */
  @Override
  CacheKey getPostprocessorCacheKey();

  /**
   * Sets callback that would allow postprocessor to properly notify that underlying
   * image has been updated.
   */
  void setCallback(PostprocessorCallback callback);
}
