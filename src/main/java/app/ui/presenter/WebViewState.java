package app.ui.presenter;

import analytics.AnalyticsHelper;
import managers.WebViewController;
import s8.r_2;
import utils.ObserveUtil;
import w0.j_2;
import w0.k_2;

import java.util.Objects;

/**
 * Presentation state for a web view screen.
 */
public final class WebViewState {

    /**
     * Presentation state for one web view screen. The title is refreshed from the controller
     * whenever pageRequest changes.
     */
    private final WebViewController webView;

    private String url;

    private j_2 loading;

    private j_2 showProgress;

    private k_2 title;
    private k_2 pageRequest;

    public WebViewState(WebViewController wvm) {
        this.webView = wvm;

        this.loading = new j_2();
        this.showProgress = new j_2();

        this.title = new k_2();
        this.pageRequest = new k_2();
        this.url = "";

        loading.p(false);

        // Refresh the title whenever a page is requested
        ObserveUtil.observe(
                pageRequest, x0 -> updateTitle(WebViewState.this, (k_2) x0));
    }

    /**
     * Copies the controller's current title, then logs a screen only when it differs from "Help &
     * Info". For example, the title "Filters" is logged as "Filters Web View".
     */
    private static r_2 updateTitle(WebViewState wvs, k_2 it) {
        wvs.title.p(wvs.webView.getTitle());

        String titleText = "Help & Info";
        if (!Objects.equals(wvs.title.o(), titleText)) {
            AnalyticsHelper.INSTANCE.logScreen(
                    String.format("%s Web View", wvs.title.o()));
        }

        return r_2.a;
    }

    public final String getUrl() {
        return url;
    }

    public final j_2 getLoading() {
        return loading;
    }

    public final k_2 getPageRequest() {
        return pageRequest;
    }

    public final j_2 getShowProgress() {
        return showProgress;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
