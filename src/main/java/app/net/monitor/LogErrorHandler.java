package app.net.monitor;

import android.util.Log;

/**
 * Logs errors under the ReactiveNetwork tag.
 */
public class LogErrorHandler implements ErrorListener {
  @Override public void logError(final Exception e, final String message) {
    // The exception is logged with the message as its throwable.
    Log.e("ReactiveNetwork", message, e);
  }
}
