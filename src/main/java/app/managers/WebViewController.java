package app.managers;

/** The help page's web view as the tab and its view model drive it (HelpWebViewClient). */
public interface WebViewController {
    boolean handleBack();

    void openUrl(String url);

    String getPageTitle();
}
