/*
 * Base binding for a PDF screen, pairing an included toolbar binding and a PDFView with a
 * PdfLinkPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ahmer.pdfviewer.PDFView;

import app.ui.presenter.PdfLinkPresenter;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPdfViewBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, not a view itself.
   */
  @NonNull
  public final ToolbarBinding appToolbar;

  @NonNull
  public final PDFView pdfView;

  public PdfLinkPresenter mViewModel;

  public AbstractPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding appToolbar, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.pdfView = pdfView;
  }

  public abstract void setViewModel(@Nullable PdfLinkPresenter viewModel);
}
