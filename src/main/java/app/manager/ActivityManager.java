package app.manager;

/**
 * The screen services that presenters and callbacks are given (implementation: DialogNavigator).
 */
public interface ActivityManager {
}
