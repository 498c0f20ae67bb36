/*
 * Displays a bundled PDF named by the PDF_URL extra. onCreate builds a PdfLinkPresenter, marks it
 * loading and enabled, and binds it. loadPdfFromIntent then URL-decodes the extra, strips the file
 * prefix and loads the remaining name as an asset into the PDF view. That name, kept in mFileName,
 * feeds the toolbar title, the presenter's URL state and the save step in onActivityResult after a
 * request 301 returns a document URI. Without the extra the screen closes.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.databinding.AbstractPdfViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.product.ToolbarConfig;
import kotlin.text.StringsKt;
import app.ui.presenter.PdfLinkPresenter;

public final class PDFViewerActivity extends BaseActivity {

    public AbstractPdfViewBinding mBinding;
    /**
     * Stays empty when the intent has no PDF_URL extra.
     */
    public String mFileName = "";
    public PdfLinkPresenter mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer);
        mViewModel = new PdfLinkPresenter(
                this.getActivityManager(),
                this.getSharedPrefManager(),
                this.getAndroidFileManager()
        );

        mViewModel.getLoading().set(true);
        // The toolbar's download button (shown by Enabled; its click is the presenter's onResume).
        mViewModel.getEnabled().set(true);
        mBinding.setViewModel(mViewModel);
        setupToolbar(this.mBinding.appToolbar.toolbar, this.mViewModel);
        View mainView = mBinding.getRoot();
        // default-argument overload: mask 2 leaves the last parameter at its default
        BaseActivity.applyEdgeToEdgePadding$default(this, mainView, false, 2, null);
        // Must run before the title is computed, since toPdfUrl reads the mFileName set here.
        loadPdfFromIntent();
        String title = mViewModel.toPdfUrl(this.mFileName);
        applyToolbarConfig(new ToolbarConfig(title));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                            Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });
    }

    public final void loadPdfFromIntent() {
        try {
            if (getIntent().hasExtra("PDF_URL")) {
                String encodedUrl = getIntent().getStringExtra("PDF_URL");
                // Decoding turns escapes back into characters, so "my%20guide.pdf" becomes "my
                // guide.pdf"; URLDecoder also turns '+' into a space.
                String decodedUrl = URLDecoder.decode(encodedUrl, "UTF-8");
                Intrinsics.checkNotNull(decodedUrl);
                String filePrefix = getString(R.string.file_prefix);
                Intrinsics.checkNotNullExpressionValue(filePrefix, "getString(...)");
                // removePrefix returns the string unchanged when it does not start with the
                // prefix.
                this.mFileName = StringsKt.removePrefix(decodedUrl, filePrefix);
                mViewModel.getUrlState().set(this.mFileName);
                // The name is looked up among the app's assets, and swiping between pages is
                // enabled.
                this.mBinding.pdfView.fromAsset(this.mFileName)
                               .enableSwipe(true)
                               .load();
            } else {
                // With no PDF_URL extra the activity closes instead of showing anything.
                getActivityManager().finishWithTransition(R.anim.slide_in_left,
                        R.anim.slide_out_left);
            }
        } catch (UnsupportedEncodingException e) {
            // rethrown unchanged without declaring the checked exception
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            getActivityManager().finishWithTransition(R.anim.slide_in_left,
                    R.anim.slide_out_left);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 301 with RESULT_OK saves. Persistable write permission is taken on the
        // returned URI before saveFile is called with mFileName.
        if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            getContentResolver().takePersistableUriPermission(intent.getData(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getAndroidFileManager().saveFile(mFileName);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
