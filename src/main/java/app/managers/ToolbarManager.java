package app.managers;

/** Shows a screen's state in its toolbar (ProfilePresenter). */
public interface ToolbarManager {
    void onLoadingChanged(boolean loading);

    void onTitleChanged(String title);

    void onCategoryChanged(String category);

    void onSecondaryChanged(boolean saved);

    void onNavigationChanged(boolean backVisible, boolean closeVisible);
}
