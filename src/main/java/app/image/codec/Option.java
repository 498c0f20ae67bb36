package app.image.codec;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * An immutable key/value pair. Two options are equal when their keys are equal.
 *
 * @param <T> The type of the value held by the option.
 */
public final class Option<T> {

  public final T value;
  public final String key;
  public final Transformer transformer;

  /**
   * Filled lazily by getKeyBytes. It is volatile so other threads see the cached array. Two
   * threads may both encode it, but the key is final, so both get equal bytes.
   */
  public volatile byte[] keyBytes;

  /**
   * Returns a new option for the given key, value and transformer.
   */
  public static <T> Option<T> of(String key, T value, Transformer transformer) {
    return new Option<>(key, value, transformer);
  }

  /**
   * Returns the transformer that leaves the digest untouched.
   */
  public static Transformer emptyTransformer() {
    return emptyTransformer;
  }

  /**
   * Returns a new option for the given key with a null value and the empty transformer.
   */
  public static <T> Option<T> ofKey(String key) {
    return new Option<>(key, null, emptyTransformer());
  }

  /**
   * Returns a new option for the given key and value with the empty transformer.
   */
  public static <T> Option<T> of(String key, T value) {
    return new Option<>(key, value, Option.emptyTransformer());
  }

  public Option(String key, T value, Transformer transformer) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.transformer = Preconditions.checkNotNull(transformer);
  }

  @SuppressWarnings("unchecked") public T getValue() {
    return value;
  }

  /**
   * Passes the key bytes and the given value to the transformer.
   */
  public void update(Object value, MessageDigest messageDigest) {
    // The empty transformer writes nothing, so an option that uses it adds no bytes to the digest.
    transformer.transform(getKeyBytes(), value, messageDigest);
  }

  public final byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }

    return keyBytes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    // Only the key counts, so options with the same key but different values or transformers are
    // equal and hash alike.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{"
        + "key='"
        + key
        + '\''
        + '}';
  }

  /**
   * A no-op transformer shared by every option built through of(key, value) or ofKey.
   */
  public static final Transformer emptyTransformer =
      new Transformer() {
        @Override
        public void transform(byte[] keyBytes, Object value, MessageDigest messageDigest) {

        }
      };

  /**
   * Updates a {@link java.security.MessageDigest} from an option's key bytes and a value.
   */
  public interface Transformer {
    void transform(byte[] keyBytes, Object value, MessageDigest messageDigest);
  }
}
