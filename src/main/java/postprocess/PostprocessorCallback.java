package postprocess;

/**
 * A callback for the {@link RepeatablePostprocessor}. The purpose of the callback
 * is to allow {@link RepeatablePostprocessor} schedule a next processing on the
 * image in case underlying data has changed.
 *
 * @see RepeatablePostprocessor#setCallback(PostprocessorCallback)
 * @see RepeatablePostprocessor
 */
public interface PostprocessorCallback {

  /**
   * Updates the image that Postprocessor that instance was working on.
   */
  void update();
}
