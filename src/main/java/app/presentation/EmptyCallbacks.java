/*
 * Shared singleton whose name and query callbacks do nothing.
 */
package app.presentation;

public final class EmptyCallbacks {

    public static final EmptyCallbacks instance = new EmptyCallbacks();

    public void onName(String name) {
    }

    public void onQuery(String query) {
    }
}
