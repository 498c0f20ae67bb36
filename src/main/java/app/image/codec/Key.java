package app.image.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that adds its identity to a cache-key digest; keys are encoded in {@link #CHARSET}.
 */
public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDigest(MessageDigest messageDigest);
}
