package app.image.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data the resource will decode from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns whether this decoder handles the given source with the given options.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes the given source at the given width and height.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
