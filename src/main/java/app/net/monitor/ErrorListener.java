/*
 * Callback contract for reporting an exception together with a message.
 */
package app.net.monitor;

public interface ErrorListener {
  void logError(Exception e, String message);
}
