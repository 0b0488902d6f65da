/*
 * Holds an image source string, its Uri and its area (width times height). The constructor
 * resolves the Uri once: a string with a scheme is kept as parsed, while one without a scheme, or
 * one that fails to parse, is looked up as a drawable resource, which also sets the resource flag.
 */
package app.image.source;

import android.content.Context;
import android.net.Uri;

public class ImageSource {

  private String source;
  private Uri uri;
  private double size;
  private boolean resource;

  public ImageSource(Context context, String source, double width, double height) {
    this.source = source;
    // For example, 100 by 50 gives 5000, while the two-argument constructor gives 0.
    this.size = width * height;
    this.uri = resolveUri(context);
  }

  public ImageSource(Context context, String source) {
    this(context, source, 0.0, 0.0);
  }

  private Uri getResourceUri(Context context) {
    resource = true;
    return ResourceDrawableCache.getInstance().getResourceDrawableUri(context, this.source);
  }

  private Uri resolveUri(Context context) {
    final Uri uri;
    try {
      uri = Uri.parse(source);
      // Verify scheme is set, so that relative uri (used by static resources) are not handled.
      if (uri.getScheme() == null) {
        return getResourceUri(context);
      }
    } catch (Exception e) {
      return getResourceUri(context);
    }
    return uri;
  }

  public double getSize() {
    return size;
  }

  public String getSource() {
    return source;
  }

  public Uri getUri() {
    return com.facebook.infer.annotation.Assertions.assertNotNull(uri);
  }

  public boolean isResource() {
    return resource;
  }
}
