/*
 * Abstract class whose constructor and static initialize method both do nothing.
 */
package app.presentation;

public abstract class AppHelper {
    public AppHelper() {
    }

    public static void initialize() {
    }

}
