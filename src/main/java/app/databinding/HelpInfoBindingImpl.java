/*
 * Binds the help layout to a WebViewState. The container is shown while the presenter's
 * showProgress ObservableBoolean is true and is GONE otherwise, and the body text shows the
 * presenter's URL string. mDirtyFlags uses 0x1 for a change of that ObservableBoolean, 0x2 for a
 * new view model and 0x4 for a full rebind. Writers set bits under the lock and request a rebind;
 * executeBindings snapshots and clears them, then recomputes only the values whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvevex.spriteshowers.BR;

public class HelpInfoBindingImpl extends AbstractHelpInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes. The scroll view, WebView and full-screen frame are found by id into slots 3
        // to 5, while slots 0 to 2 are tagged views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedscrollview_help_info, 3);
        sViewsWithIds.put(R.id.help_info_web, 4);
        sViewsWithIds.put(R.id.fl_full_screen, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HelpInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HelpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.helpInfoContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass sets both the visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable app.ui.presenter.WebViewState ViewModel) {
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
                // Slot 0 is the showProgress observable registered in executeBindings. Its change
                // sets bit 0x1, which refreshes the visibility only.
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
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
        app.ui.presenter.WebViewState viewModel = mViewModel;
        boolean viewModelFlagBoolean = false;
        int viewModelFlagHelpInfoContainerAndroidVisibilityGone = 0;
        java.lang.String viewModelUrl = null;
        androidx.databinding.ObservableBoolean viewModelFlag = null;

        // Mask 0x7 covers all three bits. For example, toggling showProgress gives 0x1, so the
        // visibility is recomputed here, but the URL text below (mask 0x6) is left unchanged.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelFlag = viewModel.getShowProgress();
                }
                // Points observer slot 0 at whatever observable the current view model returns, so
                // later set() calls on it reach onFieldChange. With no view model, the value
                // passed is null.
                updateRegistration(0, viewModelFlag);


                if (viewModelFlag != null) {
                    // read viewModel.showProgress.get()
                    viewModelFlagBoolean = viewModelFlag.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFlagBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // viewModelFlag.get() ? View.VISIBLE : View.GONE
                viewModelFlagHelpInfoContainerAndroidVisibilityGone = viewModelFlagBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.helpInfoContainer.setVisibility(viewModelFlagHelpInfoContainerAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null URL, as with no view model, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
