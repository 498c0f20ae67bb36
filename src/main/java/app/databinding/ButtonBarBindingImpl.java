/*
 * Binds the button-bar layout to a ProductsHomePresenter. It maps the inflated views into fields,
 * embeds the app_toolbar binding, passes the presenter down to that toolbar and routes action
 * button clicks to openHomeScreen. mDirtyFlags uses bit 0x1 for a toolbar change, 0x2 for a new
 * view model and 0x4 for a full rebind. Setters and observers only set bits and request a rebind;
 * executeBindings later takes and clears the bits under the lock and updates just the views those
 * bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvevex.spriteshowers.BR;

public class ButtonBarBindingImpl extends AbstractButtonBarBinding implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The view at index 1 (buttonContainer) holds an app_toolbar include
        // whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"app_toolbar"}
            , new int[] {3}
            , new int[] {com.obvevex.spriteshowers.R.layout.app_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback8;

    public ButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots as 0 root layout, 1 container, 2 button and 3 toolbar
        // binding, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tags that located these views during mapBindings.
        this.actionButton.setTag(null);
        setContainedBinding(this.appToolbar);
        this.buttonContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so pending bits collapse into 0x4, which every branch
                // of executeBindings covers.
                mDirtyFlags = 0x4L;
        }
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
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.ProductsHomePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass push the presenter into the toolbar without reattaching
            // the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbar(app.databinding.ToolbarBinding AppToolbar, int fieldId) {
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
        app.ui.presenter.ProductsHomePresenter viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind. The listener reads mViewModel at click time, so a new
            // presenter needs no reattach.
            this.actionButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.appToolbar.setViewModel(viewModel);
        }
        // Always runs the toolbar's pending bindings in this same pass, which is how a
        // toolbar-only change (0x1) gets applied.
        executeBindingsOn(appToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.ui.presenter.ProductsHomePresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no presenter set, the click is ignored. sourceId is not checked because this
        // binding has a single callback.
        if (viewModelJavaLangObjectNull) {
            viewModel.openHomeScreen();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
