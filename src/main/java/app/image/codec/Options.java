/*
 * Acts as a cache Key made of option-to-value pairs held in a CachedHashCodeArrayMap.
 * updateDiskCacheKey feeds each pair, in map order, through that option's transformer.
 * getOptionValue falls back to the option's own value when no pair is stored. Equality and hash
 * come only from the map contents.
 */
package app.image.codec;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  public static <T> void update(Option<T> option, Object o, MessageDigest messageDigest) {
    option.update((T) o, messageDigest);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);
      update(option, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked") public <T> T getOptionValue(Option<T> option) {
    // containsKey is checked instead of testing for null, so a null that was stored explicitly is
    // returned rather than the option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  @Override public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{"
        + "values="
        + values
        + '}';
  }

  public void putAll(Options other) {
    // Option equality is by key, so a key found in both maps takes the value from other.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  /**
   * Returns this so that calls can be chained; setting the same key twice keeps only the last
   * value.
   */
  public <T> Options set(Option<T> key, T value) {
    values.put(key, value);
    return this;
  }
}
