/*
 * Binds a ContactUsViewModel to four clickable text labels and a fragment container inside a
 * ConstraintLayout. No view-model data is shown. The binding only attaches four click listeners,
 * whose source ids 1 to 4 are routed by _internalCallbackOnClick to the view-model method for each
 * label. Because the view model is read when a click happens, setViewModel only records a flag and
 * causes no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.BR;

public class MapFragmentBinding extends FragmentHostBinding implements
        app.generated.callback.OnClickListener.Listener{
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fragment_map is found by id into slot 5. The root and the four labels fill slots 0 to 4,
        // so there are six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_map, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView fourthLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mOnClickListener3;
    @Nullable
    public final android.view.View.OnClickListener mOnClickListener4;
    @Nullable
    public final android.view.View.OnClickListener mOnClickListener1;
    @Nullable
    public final android.view.View.OnClickListener mOnClickListener2;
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
        // Only a full invalidate (0x2) attaches the listeners; a new view model (0x1) changes
        // nothing in this method. Each label's listener carries the source id matching its order,
        // from 1 for firstLabel to 4 for fourthLabel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLabel.setOnClickListener(mOnClickListener1);
            this.secondLabel.setOnClickListener(mOnClickListener2);
            this.thirdLabel.setOnClickListener(mOnClickListener3);
            this.fourthLabel.setOnClickListener(mOnClickListener4);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-invalidate bit, so the next pass attaches
                // all four listeners.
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

    /**
     * Accepts only BR.viewModel, casting the value to ContactUsViewModel. Any other id returns
     * false, and a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
            // BR id of the layout variable
            if (BR.viewModel == variableId) {
                setViewModel((app.ui.presenter.ContactUsViewModel) viewModel);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.ContactUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The constructor declares zero observed local fields, so there is nothing to react to and
     * this returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.ui.presenter.ContactUsViewModel viewModelOpenContactUsOpenContactUsCallNumberShowAddress = mViewModel;
        // Source id 1 (firstLabel) calls showAddress, 2 (secondLabel) calls callNumber, 3
        // (thirdLabel) calls openOtherContact and 4 (fourthLabel) calls openContactUs. With no
        // view model, or with any other id, a click does nothing.
        switch(sourceId) {
            case 1: {

                if (viewModelOpenContactUsOpenContactUsCallNumberShowAddress != null) {
                    viewModelOpenContactUsOpenContactUsCallNumberShowAddress.showAddress();
                }
                break;
            }
            case 2: {

                if (viewModelOpenContactUsOpenContactUsCallNumberShowAddress != null) {
                    viewModelOpenContactUsOpenContactUsCallNumberShowAddress.callNumber();
                }
                break;
            }
            case 3: {

                if (viewModelOpenContactUsOpenContactUsCallNumberShowAddress != null) {
                    viewModelOpenContactUsOpenContactUsCallNumberShowAddress.openOtherContact();
                }
                break;
            }
            case 4: {

                if (viewModelOpenContactUsOpenContactUsCallNumberShowAddress != null) {
                    viewModelOpenContactUsOpenContactUsCallNumberShowAddress.openContactUs();
                }
                break;
            }
        }
    }

    public MapFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores slot 5 as mapFragmentContainer and slot 0 as rootLayout, which is
        // why rootLayout can have its tag cleared right after this call.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[3];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[4];
        this.fourthLabel.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener3 = new app.generated.callback.OnClickListener(this, 3);
        mOnClickListener4 = new app.generated.callback.OnClickListener(this, 4);
        mOnClickListener1 = new app.generated.callback.OnClickListener(this, 1);
        mOnClickListener2 = new app.generated.callback.OnClickListener(this, 2);
        // Runs after all four listeners are created, so the first pass has them to attach.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
