/*
 * Binds a pager screen: the presenter's filter text becomes the title, and a click on the image
 * button calls the presenter's onCreate. Nothing is observed, so the title is refreshed only when
 * setViewModel or invalidateAll marks the binding dirty and executeBindings runs. The pager,
 * indicator and toolbar row are located by id and passed to the base class untouched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.BR;

public class ViewPagerBinding extends PagerBinding implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, image button 1 and titleText 2 are bound views, then the toolbar row
        // 3, pager 4 and indicator 5 are found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.app_toolbar, 3);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.pager, 4);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.indicator, 5);
    }
    /**
     * 0x1 marks a new presenter and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageButton mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ViewPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: getFilterText is read once per pass, so a later change inside the
        // presenter does not update the title by itself.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (me.relex.circleindicator.CircleIndicator) bindings[5]
            , (com.obvevex.spriteshowers.views.viewpagers.WrapViewPager) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.presenter.FilterTextPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.FilterTextPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in the title mask (0x3) but not the listener mask (0x2), so a new presenter
            // only refreshes the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        app.ui.presenter.FilterTextPresenter viewModel = mViewModel;
        java.lang.String viewModelFilterText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no presenter the title is set from a null string.
                if (viewModel != null) {
                    // read viewModel.filterText
                    viewModelFilterText = viewModel.getFilterText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind; the listener reads mViewModel at click time, so it
            // need not change when the presenter does.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFilterText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View callbackArg_0) {
        // viewModel
        app.ui.presenter.FilterTextPresenter viewModel = mViewModel;
        // The id is ignored because this binding has a single listener; with no presenter set the
        // click does nothing.
        if (viewModel != null) {
            viewModel.onCreate();
        }
    }
}
