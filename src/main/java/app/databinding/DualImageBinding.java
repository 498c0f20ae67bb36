/*
 * Binds a ProductTabsHolder to two image views: imageView shows the first item's image, and
 * badgeView appears only when the list has more than one item, showing the second item's image.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads the item list once, and pushes image resources and
 * visibility to the views. Clicks go through two OnClickListener instances that call back into
 * _internalCallbackOnClick, which reads the current view model at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import enums.ItemData;
import app.ui.presenter.ProductTabsHolder;
import app.ui.util.ViewUtils;

import java.util.List;
import com.obvevex.spriteshowers.BR;

public class DualImageBinding extends ImageItemBinding implements
        app.generated.callback.OnClickListener.Listener {
    /**
     * Both tables are null because this layout has no included layouts and no views mapped by id,
     * so mapBindings gets neither.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mOnClickListener1;
    @Nullable
    public final View.OnClickListener mOnClickListener2;
    // Holds the bindings of all variables and uses for conditions that should invalidate
    // the binding when they have changed.
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a flag set by setViewModel while this
        // pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ProductTabsHolder viewModel = mViewModel;
        // Bit 0x1 means a new view model and 0x2 means a full invalidate; either one forces the
        // list to be read again.
        long viewModelFlags = dirtyFlags & 0x3L;
        ItemData viewModelItemsGet1 = null;
        int badgeImageResource = 0;
        List<ItemData> viewModelItems;
        boolean viewModelItemsSizeGt1;
        int firstImageResource;
        int badgeVisibility;

        if (viewModelFlags != 0) {
                // read viewModel.Items
                viewModelItems = (viewModel != null) ? viewModel.getItems() : null;
                int viewModelItemsSize;
                ItemData viewModelItemsGet0;
                if (viewModelItems != null) {
                    // read viewModel.Items.size and viewModel.Items.get(0)
                    viewModelItemsSize = viewModelItems.size();
                    // getFromList gives null for an empty list, so no image is shown.
                    viewModelItemsGet0 = getFromList(viewModelItems, 0);
                } else {
                    viewModelItemsGet0 = null;
                    viewModelItemsSize = 0;
                }

            // read viewModel.Items.size > 1
            viewModelItemsSizeGt1 = (viewModelItemsSize) > (1);

                // The high bits record the branch taken: 0x28 for a list longer than one item,
                // 0x14 otherwise. Only 0x20 is tested below, to decide whether item 1 may be read.
                if (viewModelFlags != 0) {
                      if(viewModelItemsSizeGt1) {
                                dirtyFlags |= 0x28L;
                        } else {
                                dirtyFlags |= 0x14L;
                        }
                }
            // read itemEmpty == null ? 0 : itemEmpty.imageResource
            firstImageResource = ((viewModelItemsGet0) == (null) ? (0) : (viewModelItemsGet0.getImageResource()));
                // read viewModel.Items.size > 1 ? VISIBLE : GONE
                badgeVisibility = ((viewModelItemsSizeGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        } else {
            viewModelItems = null;
            firstImageResource = 0;
            viewModelItemsSizeGt1 = false;
            badgeVisibility = 0;
        }

        int secondImageResource;
            // Runs only when 0x20 was set above, so get(1) is reached only for a list of at least
            // two items. With one item the bits are 0x14 and secondImageResource stays 0.
            if ((dirtyFlags & 0x20L) != 0) {
                    if (viewModelItems != null) {
                        // read viewModel.Items.get(1)
                        viewModelItemsGet1 = viewModelItems.get(1);
                    }
                // read itemEmpty == null ? 0 : itemEmpty.imageResource
                secondImageResource = ((viewModelItemsGet1) == null ? (0) : (viewModelItemsGet1.getImageResource()));
            } else {
                secondImageResource = 0;
            }

        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0) {
            // the badge shows the second item's image, or the first one's when there is no second item
            badgeImageResource = viewModelItemsSizeGt1 ? secondImageResource : firstImageResource;
        }
        // Listeners are attached only on a full invalidate (0x2), not on a view model change
        // (0x1). They need no re-attaching, because the click handler reads mViewModel when the
        // click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mOnClickListener1);
            this.badgeView.setOnClickListener(mOnClickListener2);
        }
        // Example: two items with image resources A and B give imageView A and a VISIBLE badge
        // showing B. One item gives imageView A and a GONE badge. An empty or null list passes 0
        // to ViewUtils.setImageResource for both views.
        if (bindFlags != 0) {
            ViewUtils.setImageResource(this.imageView, firstImageResource);
            this.badgeView.setVisibility(badgeVisibility);
            ViewUtils.setImageResource(this.badgeView, badgeImageResource);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidate bit alone. 0x2 still falls
                // inside the 0x3 mask, so the next pass re-reads the list as well as attaching the
                // listeners.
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
     * Returns true only for the BR.viewModel id, casting the value to ProductTabsHolder. A value
     * of another type throws ClassCastException, and any other id is left unset and reported as
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
            // BR id of the layout variable
            if (BR.viewModel == variableId) {
                setViewModel((ProductTabsHolder) viewModel);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The view model is stored before 0x1 is set, so the pass started by requestRebind sees it.
     * notifyPropertyChanged tells callbacks registered on this binding that viewModel changed.
     */
    @Override
    public void setViewModel(@Nullable ProductTabsHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The constructor declares zero observed local fields, so no field change can arrive and this
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * imageView (item 0) uses id 1 and calls openFirstItem. badgeView (item 1) uses id 2 and calls
     * openSecondItem. A click with no view model is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ProductTabsHolder viewModelOpenFirstItemOpenSecondItem = mViewModel;
        switch(sourceId) {
            case 1: {

                if (viewModelOpenFirstItemOpenSecondItem != null) {
                    viewModelOpenFirstItemOpenSecondItem.openFirstItem();
                }
                break;
            }
            case 2: {

                if (viewModelOpenFirstItemOpenSecondItem != null) {
                    viewModelOpenFirstItemOpenSecondItem.openSecondItem();
                }
                break;
            }
        }
    }

    /**
     * mapBindings collects the root's views into a three-slot array: slot 0 is the
     * ConstraintLayout root, slot 1 is imageView and slot 2 is badgeView.
     */
    public DualImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 go to the ImageItemBinding constructor. The listeners get source ids 1 and 2,
     * the values switched on in _internalCallbackOnClick.
     */
    public DualImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.imageView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener1 = new app.generated.callback.OnClickListener(this, 1);
        mOnClickListener2 = new app.generated.callback.OnClickListener(this, 2);
        // Runs last, after both listeners exist, and replaces the initial -1 flags with 0x2.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
