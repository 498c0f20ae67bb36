/*
 * Holds a URL in an observable field for binding. On every resume it passes the field's current
 * text to the file manager's saveFile. toPdfUrl strips the asset prefix and the PDF suffix string
 * resources from a URL.
 */
package app.ui.presenter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.obvevex.spriteshowers.R;

import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import app.manager.AndroidFileManager;
import app.util.LiveDataUtils;
import kotlin.text.StringsKt;

public final class PdfLinkPresenter extends BaseViewModel {

    /**
     * The Navigator.
     */
    public final ActivityManager navigator;
    /**
     * The shared preference manager.
     */
    public final SharedPrefManager sharedPrefManager;
    public final AndroidFileManager linkOpener;
    public ObservableField<String> urlState;

    /**
     * Instantiates a new PDF link presenter.
     *
     * @param am  the am
     * @param spm the spm
     * @param fm  the fm
     */
    public PdfLinkPresenter(@NonNull ActivityManager am,
                            @NonNull SharedPrefManager spm,
                            @NonNull AndroidFileManager fm) {
        super(am, spm);
        navigator = am;
        sharedPrefManager = spm;
        linkOpener = fm;
        urlState = new ObservableField<>("");
    }

    @Override
    public void onResume() {
        // Runs on every resume with whatever urlState holds, which starts as an empty string.
        linkOpener.saveFile(LiveDataUtils.getText(urlState));

    }

    @NonNull
    public ObservableField<String> getUrlState() {
        return urlState;
    }

    @NonNull
    public String toPdfUrl(@NonNull String url) {
        // Each strip applies only if present, so a URL of prefix + "manual" + suffix gives
        // "manual". A URL without them is returned unchanged.
        return StringsKt.removeSuffix(StringsKt.removePrefix(url, navigator.getString(R.string.asset_prefix)), navigator.getString(R.string.pdf_suffix));
    }
}
