/*
 * Binds the onboarding layout to a FilterOrderPresenter and wires one thing only: clicks on the
 * action button call openSelectProduct. No observable is watched, so mDirtyFlags needs just bit
 * 0x1 for a new view model and 0x2 for a full rebind. executeBindings acts only on 0x2, and the
 * other views are mapped into fields for callers to drive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvevex.spriteshowers.BR;

public class OnboardingBindingImpl extends AbstractOnboardingBinding implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes. Slots 3 to 8 are found by view id, while slots 0 to 2 are tagged views
        // whose tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.include_progress_indicator, 3);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.layout_empty_state, 4);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.tv_get_started, 5);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.tv_filters_add, 6);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.pager, 7);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.indicator, 8);
    }
    // listeners
    public final View.OnClickListener mCallback0;

    public OnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, ordered as the casts in the next constructor expect; for example, slot 7 is
        // the ViewPager2 and slot 8 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, consistent with onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (me.relex.circleindicator.CircleIndicator3) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.pageContainer.setTag(null);
        this.buttonBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the only bit executeBindings reacts to.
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

    @Override
    public void setViewModel(@Nullable app.ui.presenter.FilterOrderPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings ignores. A new presenter takes effect at the
            // next click, not through any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind (bit 0x2) attaches the listener, as happens after the constructor's
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.ui.presenter.FilterOrderPresenter viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks made before a presenter is set do nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openSelectProduct();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
