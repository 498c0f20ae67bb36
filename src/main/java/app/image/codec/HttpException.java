/*
 * IOException that keeps the HTTP status in a public field and adds it to the message, for example
 * "Http request failed, status code: 404".
 */
package app.image.codec;

import java.io.IOException;

public final class HttpException extends IOException {
  public final int statusCode;

  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, null);
  }

  public HttpException(String message, int statusCode, Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
