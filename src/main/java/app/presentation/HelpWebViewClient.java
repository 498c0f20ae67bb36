/*
 * Drives the in-app help WebView. openUrl must run first, since it turns on JavaScript and wide
 * viewport, loads the page, and installs this object as the view's client plus a chrome client for
 * full-screen content. Page start and finish callbacks rewrite title, which getPageTitle reads
 * with a fallback, and each step is also passed to webViewListener. Link taps are routed so that
 * PDF links start the PDF viewer, the maintenance instructions page comes from bundled assets, and
 * video links go to activityManager.
 */
package app.presentation;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.PDFViewerActivity;

import app.listeners.WebViewCallback;

import app.manager.ActivityManager;
import app.managers.ToolbarManager;
import app.managers.WebViewController;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class HelpWebViewClient extends WebViewClient implements WebViewController {

    public final AppCompatActivity activity;
    public final ActivityManager activityManager;
    public final ToolbarManager toolbarController;
    public final WebView webView;
    public final FrameLayout fullScreenLayout;
    public final WebViewCallback webViewListener;

    public String lastUrl;
    /**
     * Title reported by getPageTitle; empty means no title yet, which getPageTitle replaces with
     * the help_info string.
     */
    public String title;

    public HelpWebViewClient(
            AppCompatActivity activity,
            ActivityManager activityManager,
            ToolbarManager toolbarController,
            WebView webView,
            FrameLayout fullScreenLayout,
            WebViewCallback webViewListener
    ) {
        this.activity = activity;
        this.activityManager = activityManager;
        this.toolbarController = toolbarController;
        this.webView = webView;
        this.fullScreenLayout = fullScreenLayout;
        this.webViewListener = webViewListener;
        lastUrl = "";
        title = "";
    }

    @Override
    public boolean handleBack() {
        // Steps back through the WebView's own history when it has any; the listener gets whether
        // that happened and its answer is the result, so it can still act on the press when
        // handled is false.
        boolean handled = false;
        if (webView.canGoBack()) {
            webView.goBack();
            handled = true;
            lastUrl = "";
        }
        return webViewListener.handleBack(handled);
    }

    @Override
    public void openUrl(String url) {
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(this);
        // A custom view, such as a video going full screen, replaces the WebView inside
        // fullScreenLayout; hiding it restores the WebView and empties the layout so no stale view
        // stays behind.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                webView.setVisibility(View.GONE);
                fullScreenLayout.setVisibility(View.VISIBLE);
                fullScreenLayout.addView(view);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                webView.setVisibility(View.VISIBLE);
                fullScreenLayout.setVisibility(View.GONE);
                fullScreenLayout.removeAllViews();
            }
        });
        // getTitle may report the previous page or null right after loadUrl; null counts as no
        // title yet.
        title = Objects.toString(webView.getTitle(), "");
    }

    @Override
    public String getPageTitle() {
        if (title.length() == 0)
            return activity.getString(R.string.help_info);
        return title;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // The history entry is recorded only when the listener accepts the URL change; the toolbar
        // then gets false as its first argument only on the help_info_url home page, and true
        // anywhere else.
        if (webViewListener.onUrlChanged(view, url, isReload)) {
            super.doUpdateVisitedHistory(view, url, isReload);
            lastUrl = "";
            if (url.equals(activity.getString(R.string.help_info_url)))
                toolbarController.onNavigationChanged(false, false);
            else
                toolbarController.onNavigationChanged(true, false);
        }
    }

    public final String readAssetText(String fileName) {
        try {
            // The bytes are decoded as UTF-8; on IOException the stack trace is printed and an
            // empty string is returned, so the caller then loads an empty page.
            InputStream inputStream = activity.getBaseContext().getAssets().open(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean openPdf(String url) {
        // The viewer activity receives the link under the key PDF_URL and opens with slide
        // animations; returning true tells the WebView not to load the URL itself.
        HashMap extras = new HashMap<>();
        extras.put("PDF_URL", url);
        activityManager.startActivityWithExtras(
                PDFViewerActivity.class,
                extras,
                R.anim.slide_in_right,
                R.anim.slide_out_right
        );
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Two known page titles are swapped for shorter string resources; any other page keeps its
        // own title.
        if (Objects.equals(view.getTitle(), activity.getString(R.string.help_and_info)))
            title = activity.getString(R.string.help_info);
        else if (Objects.equals(view.getTitle(), activity.getString(R.string.help_and_instruction)))
            title = activity.getString(R.string.help_instruction);
        else
            title = Objects.requireNonNull(view.getTitle());
        webViewListener.onPageTitleChanged(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clearing the title makes getPageTitle fall back while the page loads, except on the home
        // URL, whose title is known at once.
        title = "";
        if (url.equals(activity.getString(R.string.help_info_url)))
            title = activity.getString(R.string.help_info);
        webViewListener.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Matching is case sensitive, so a link ending in .PDF falls through to the default
        // handling.
        if (url.endsWith(".pdf"))
            return openPdf(request.getUrl().toString());
        else if (url.endsWith("instructions-maintenance.html")) {
            // Load the page from the bundled assets, pointing its resources at the asset folder
            String assetText = readAssetText(
                    CollectionsKt.last(StringsKt.split(url, new String[]{"/"}, false, 0))
            );
            assetText = StringsKt.replace(
                    assetText,
                    "\"style.css\"",
                    "\"file:///android_asset/style.css\"",
                    false
            );
            assetText = StringsKt.replace(
                    assetText,
                    "./",
                    "file:///android_asset/",
                    false
            );
            view.loadDataWithBaseURL(
                    "https://" + activity.getApplicationContext().getPackageName(),
                    assetText,
                    "text/html",
                    "UTF-8",
                    null
            );
            return true;
        } else if (
                StringsKt.contains(url, "youtube.com", false) ||
                        StringsKt.contains(url, "youtu.be", false)
        ) {
            // Video links, matched case sensitively anywhere in the URL, are handed to
            // activityManager rather than loaded here.
            activityManager.openUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
