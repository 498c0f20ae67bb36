package app.image.codec;

/**
 * Bitmap configurations that can be preferred when decoding an image.
 */
public enum DecodeFormat {
  /**
   * Declared first, and defaultFormat below points at this constant.
   */
  PREFER_ARGB_8888,
  PREFER_RGB_565;

  /**
   * The default format, {@link #PREFER_ARGB_8888}.
   */
  public static final DecodeFormat defaultFormat = PREFER_ARGB_8888;
}
