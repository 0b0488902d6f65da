package app.image.source;

import java.util.List;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Utility class to choose best URI to use from multiple ImageSource.
 */
public class ImageSourceSelector {

  /**
   * Equivalent of {@link #getBestSourceForSize(int, int, List, double)} with
   * scale = 1.
   */
  public static SelectionResult getBestSourceForSize(
    int width, int height, List<ImageSource> sources) {
    return ImageSourceSelector.getBestSourceForSize(width, height, sources, 1.0);
  }

  /**
   * Given the dimension of the viewport, and a list of candidate source,
   * returns the best source to use.
   * This is based on comparison of the size of image, compared to the viewport.
   *
   * If one of the source are already in cache, this one is usually favoured.
   *
   * @param width            width of viewport
   * @param height           height of viewport
   * @param sources          list of candidate sources from which to select the best one
   * @param pixelRatio       pixel ratio to take into account
   * @return the best source, and the best source already in cache if it differs
   */
  public static SelectionResult getBestSourceForSize(
    int width, int height, List<ImageSource> sources, double pixelRatio) {
    // A single source is returned without checking the viewport size or the caches.
    if (sources.isEmpty()) {
      return new SelectionResult(null, null);
    } else if (sources.size() == 1) {
      return new SelectionResult(sources.get(0), null);
    } else if (width <= 0 || height <= 0) {
      // A zero or negative viewport would make the target size zero and every ratio meaningless.
      return new SelectionResult(null, null);
    }

    ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
    // Example: 100 by 200 at pixel ratio 2 gives a target of 40000.
    final double targetImageSize = width * height * pixelRatio;

    double bestSizeDifference = Double.MAX_VALUE;
    double bestCacheSizeDifference = Double.MAX_VALUE;
    ImageSource bestSourceToUse = null;
    ImageSource bestSourceToUseInCache = null;

    for (ImageSource source : sources) {
      final double candidateImageSize = source.getSize();

      // Relative distance from the target; a size of 20000 against 40000 gives 0.5, and so does
      // 60000.
      final double sizeDifference = Math.abs(1 - (candidateImageSize / targetImageSize));
      // Strict less-than keeps the earlier source when two sources tie.
      if (sizeDifference < bestSizeDifference) {
        bestSizeDifference = sizeDifference;
        bestSourceToUse = source;
      }
      // The cache is checked only when the source could improve the cached best, which avoids
      // lookups for worse candidates.
      if (sizeDifference < bestCacheSizeDifference) {
        if (imagePipeline.isInBitmapMemoryCache(source.getUri()) ||
          imagePipeline.isInDiskCacheSync(source.getUri())) {
          bestCacheSizeDifference = sizeDifference;
          bestSourceToUseInCache = source;
        }
      }
    }

    // No separate cached result when it is the same source as the best one
    if (bestSourceToUseInCache != null && bestSourceToUse != null &&
      bestSourceToUseInCache.getSource().equals(bestSourceToUse.getSource())) {
      bestSourceToUseInCache = null;
    }

    return new SelectionResult(bestSourceToUse, bestSourceToUseInCache);
  }

  /**
   * Either field may be null; bestResultInCache is non-null only when it differs from bestResult.
   */
  public static class SelectionResult {
    private final ImageSource bestResult;
    private final ImageSource bestResultInCache;

    public ImageSource getBestResult() {
      return bestResult;
    }

    public ImageSource getBestResultInCache() {
      return bestResultInCache;
    }

    private SelectionResult(
      ImageSource selectedSource,
      ImageSource bestResultInCache) {
      this.bestResult = selectedSource;
      this.bestResultInCache = bestResultInCache;
    }
  }
}
