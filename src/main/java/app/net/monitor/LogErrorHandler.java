package app.net.monitor;

import android.util.Log;

/**
 * Logs errors under the ReactiveNetwork tag.
 */
public class LogErrorHandler implements ErrorListener {
  @Override public void logError(final Exception e, final String toastString) {
    // toastString is the log message, and the exception is logged with it as the throwable.
    Log.e("ReactiveNetwork", toastString, e);
  }
}
