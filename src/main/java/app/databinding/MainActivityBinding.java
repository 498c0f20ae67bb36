/*
 * Binds a ProductsMenuPresenter to a screen made of a root ConstraintLayout, an included toolbar
 * layout, a ViewPager2 and a bottom navigation view. Its only data work is passing the view model
 * down to the included ToolbarBinding and running that binding's pending work in the same pass.
 * Invalidation and pending-state checks are forwarded to the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvevex.spriteshowers.BR;
import com.obvevex.spriteshowers.R;

public class MainActivityBinding extends MainNavBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the app_toolbar layout, whose binding goes into slot 1.
        // view_pager and bottomNavigation are found by id and placed in slots 2 and 3, so
        // mapBindings fills four slots.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Holds the bindings of all variables and uses for conditions that should invalidate
    // the binding when they have changed.
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        app.ui.presenter.ProductsMenuPresenter viewModel = mViewModel;

        // Mask 0x6 covers a new view model (0x2) and a full invalidate (0x4). A change inside the
        // included binding (0x1) does not pass the view model down again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentBinding.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this pass whether or not the view model was passed,
        // so the toolbar is current when this method returns.
        executeBindingsOn(contentBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind refreshes the toolbar as well
        // as this layout.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
            // BR id of the layout variable
            if (BR.viewModel == variableId) {
                setViewModel((app.ui.presenter.ProductsMenuPresenter) viewModel);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.ProductsMenuPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included ToolbarBinding. Only a BR._all change from it sets flag
        // 0x1 and is reported as handled.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(app.databinding.ToolbarBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed local fields is 1, for the single contained binding. The argument
        // order follows MainNavBinding's constructor: bottomNavigation from slot 3, toolbar from
        // slot 1, view pager from slot 2.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Links the toolbar binding to this one, so that its changes arrive as local field 0 in
        // onFieldChange.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): Content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
