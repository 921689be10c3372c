/*
 * Builds cache keys of the form uri_WxH, compares keys by their uri part and removes a cached
 * entry by key prefix.
 */
package app.imageloader;

import app.cache.BitmapCache;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public abstract class CacheKeys {

  /**
   * Compares cache keys by the part before their last underscore.
   */
  public static Comparator keyComparator() {
    return new Comparator() {
      public int compareKeys(String key0, String key1) {
        // Each key must contain an underscore, or substring(0, -1) throws. For example,
        // "a.png_100x80" is compared as "a.png".
        int length0 = key0.lastIndexOf("_");
        String simpleKey0 = key0.substring(0, length0);
        int length1 = key1.lastIndexOf("_");
        String simpleKey1 = key1.substring(0, length1);
        return simpleKey0.compareTo(simpleKey1);
      }

      @Override
      public int compare(Object key0, Object key1) {
        return compareKeys((String) key0, (String) key1);
      }
    };
  }

  public static String buildKey(String uri, SizeSpec size) {
    // For example, uri "a.png" at 100 by 80 gives "a.png_100x80".
    return new StringBuilder(uri).append("_").append(size.getWidth()).append("x").append(size.getHeight()).toString();
  }

  public static void removeByPrefix(String prefix, BitmapCache cache) {
    Iterator<String> iter = ((Collection<String>) cache.keys()).iterator();
    while (iter.hasNext()) {
      String key = iter.next();
      if (key.startsWith(prefix)) {
        cache.remove(key);
        // Stops at the first match, so at most one entry is removed per call, and the iterator is
        // not advanced after the cache has changed.
        break;
      }
    }
  }

}
