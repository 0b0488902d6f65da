package app.image.source;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache to hold resources ID for corresponding drawable resource names.
 * This cache instance is thread-safe.
 */
public class ResourceDrawableCache {

  /**
   * Volatile is needed so the double-checked lock publishes a fully built instance.
   */
  private static volatile ResourceDrawableCache instance;

  /**
   * Guarded by this instance's lock; a cached 0 records a name that was not found.
   */
  private Map<String, Integer> resourceIds;

  public static ResourceDrawableCache getInstance() {
    // Double check locking pattern
    if (instance == null) {
      synchronized (ResourceDrawableCache.class) {
        if (instance == null) {
          instance = new ResourceDrawableCache();
        }
      }
    }
    return instance;
  }

  private ResourceDrawableCache() {
    resourceIds = new HashMap<>();
  }

  public synchronized void clear() {
    resourceIds.clear();
  }

  /**
   * Get resource drawable given its name
   */
  public Drawable getResourceDrawable(Context context, String name) {
    int id = getResourceDrawableId(context, name);
    // An id of 0 means not found, so null is returned instead of a drawable.
    return id > 0 ? context.getResources().getDrawable(id) : null;
  }

  /**
   * Get cached resource drawable ID given its name.
   * If not in cache, will compute it based on the Context
   * @param context Context to use to get resource ID
   * @param name name of the resource to look for
   * @return int resource ID
   */
  public int getResourceDrawableId(Context context, String name) {
    if (name == null || name.isEmpty()) {
      return 0;
    }
    // Normalised before lookup and caching, so "My-Icon" and "my_icon" share one entry.
    name = name.toLowerCase().replace("-", "_");

    try {
      // A numeric name is used directly as the id and is never cached.
      return Integer.parseInt(name);
    } catch (NumberFormatException ignored) {
      // Not a numeric ID, look it up by name below
    }

    // Check cache entry for the given name or compute it
    synchronized (this) {
      if (resourceIds.containsKey(name)) {
        return resourceIds.get(name);
      } else {
        // Runs under the lock, so one name is never resolved twice at the same time.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        resourceIds.put(name, id);
        return id;
      }
    }
  }

  /**
   * Like {@link #getResourceDrawableId}, but returns a "res" Uri for the
   * resource, or Uri.EMPTY if it is not found.
   */
  public Uri getResourceDrawableUri(Context context, String name) {
    int resId = getResourceDrawableId(context, name);
    return resId > 0 ? new Uri.Builder()
      .scheme("res")
      .path(String.valueOf(resId))
      .build() : Uri.EMPTY;
  }
}
