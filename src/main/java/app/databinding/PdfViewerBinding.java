/*
 * Binds a PDF screen whose root holds an included toolbar layout and a PDF view. The presenter
 * given to setViewModel is handed on to the included toolbar binding. Each executeBindings pass
 * then runs the toolbar's own pending bindings as part of the same pass, and changes the toolbar
 * binding reports arrive through registration slot 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.BR;

public class PdfViewerBinding extends AbstractPdfViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the app_toolbar include placed inside the root at 1, and the
        // view with id pdf_view at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {com.obvevex.spriteshowers.R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.pdf_view, 2);
    }
    /**
     * 0x1 marks a toolbar change, 0x2 a new presenter and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdfViewerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PdfViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarBinding) bindings[1]
            , (com.ahmer.pdfviewer.PDFView) bindings[2]
            );
        // Makes the included binding a child of this one, so a rebind it requests is handled
        // through this binding.
        setContainedBinding(this.appToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind here also fully rebinds the
        // toolbar.
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar binding counts as pending here.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.presenter.PdfLinkPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.PdfLinkPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.presenter.PdfLinkPresenter viewModel = mViewModel;
        // 0x6 is a new presenter or a full rebind; a toolbar change alone (0x1) does not push the
        // presenter again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.appToolbar.setViewModel(viewModel);
        }
        // Runs on every pass so that the toolbar's own dirty state is applied together with this
        // one.
        executeBindingsOn(appToolbar);
    }
}
