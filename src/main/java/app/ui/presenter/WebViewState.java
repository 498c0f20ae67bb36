/*
 * Holds the observable state for a web view screen: loading and progress flags, a URL, a title and
 * a page-request field. The constructor registers a listener on pageRequest. On each change, that
 * listener copies the controller's current page title into title. For any title other than the
 * help page title, it also reports a screen name built from that title.
 */
package app.ui.presenter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.managers.WebViewController;
import app.presentation.EmptyCallbacks;
import kotlin.Unit;
import utils.ObserveUtil;

import java.util.Objects;

/**
 * Presentation state for a web view screen.
 */
public final class WebViewState {

    private final WebViewController webView;

    private String url;

    private ObservableBoolean loading;

    private ObservableBoolean showProgress;

    private ObservableField<String> title;
    private ObservableField<String> pageRequest;

    public WebViewState(WebViewController wvm) {
        this.webView = wvm;

        this.loading = new ObservableBoolean();
        this.showProgress = new ObservableBoolean();

        this.title = new ObservableField<>();
        this.pageRequest = new ObservableField<>();
        // url starts empty and changes only through setUrl.
        this.url = "";

        loading.set(false);

        // Refresh the title whenever a page is requested
        ObserveUtil.observe(
                pageRequest, request -> updateTitle(WebViewState.this, request));
    }

    /**
     * The title is read from the controller, not from the request value. For example, a page
     * titled "FAQ" is reported as "FAQ Web View", while "Help & Info" is not reported.
     */
    private static Unit updateTitle(WebViewState wvs, ObservableField it) {
        wvs.title.set(wvs.webView.getPageTitle());

        String titleText = "Help & Info";
        if (!Objects.equals(wvs.title.get(), titleText)) {
            EmptyCallbacks.instance.onName(
                    String.format("%s Web View", wvs.title.get()));
        }

        return Unit.INSTANCE;
    }

    public final String getUrl() {
        return url;
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    public final ObservableField getPageRequest() {
        return pageRequest;
    }

    public final ObservableBoolean getShowProgress() {
        return showProgress;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
