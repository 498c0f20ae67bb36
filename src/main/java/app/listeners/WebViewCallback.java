package app.listeners;

import android.graphics.Bitmap;
import android.webkit.WebView;

/** What the help tab does as its web view moves between pages (HelpInfoFragment). */
public interface WebViewCallback {
    boolean handleBack(boolean force);

    boolean onUrlChanged(WebView view, String url, boolean isNewMainFrame);

    void onPageTitleChanged(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);
}
