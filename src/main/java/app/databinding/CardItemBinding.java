/*
 * Binds a Product to a card layout with an image and a title. mapBindings finds the views once and
 * puts them in slots 0 (card), 1 (image) and 2 (title). setItem, called directly or through
 * setVariable, stores the product and sets a dirty bit. executeBindings later takes and clears the
 * bits under the object's lock, then writes the product name and first image URL into the views.
 * Bit 1 marks a changed item and bit 2 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.product.Product;
import app.ui.util.ViewUtils;

import java.util.List;

public class CardItemBinding  extends ImageTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CardView cardView;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before any bind pass
     * runs.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots are mapped from view tags alone, since neither includes nor id-matched views
        // are declared.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);

        // views
        this.imageView.setTag(null);
        // Slot 0 of the mapped array is the root view, which is the card itself.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(view);

        // Marks everything dirty, so the first pass fills both views even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns instead of OR-ing: bit 2 alone makes executeBindings redo every view, so any
            // pending item bit need not be kept.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (10 == variableId) {
            setItem((app.product.Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Product item) {

        this.mItem = item;
        synchronized (this) {
            // The read-modify-write runs under the same lock executeBindings uses, so its
            // snapshot-and-reset cannot drop this bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;
        String itemProductName;
        String itemImageUrlsGet0;
        Product item;

        synchronized (this) {
            // Taking the snapshot and resetting together means a setter running during this pass
            // sets a fresh bit that triggers the next pass, so the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        item = this.mItem;
        itemProductName = null;
        itemImageUrlsGet0 = null;

        // 0x3 matches bit 1 (new item) or bit 2 (full invalidate). For example, after construction
        // the flags are 2, and 2 & 3 = 2, so the views are filled even with a null item.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (item != null) {
                itemProductName = item.getProductName();
            }
            if (item != null) {
                final List itemImageUrls = item.getImageUrls();
                // getFromList returns null when the list has no element at index 0. An empty image
                // list therefore yields a null URL, the same as a null item or a null list.
                if (itemImageUrls != null) itemImageUrlsGet0 = ((String) getFromList(itemImageUrls, 0));
            }
        }
        // With a null item, both calls still run and receive null values instead of being skipped.
        if ((dirtyFlags & 0x3L) != 0L) {

            ViewUtils.loadImage(this.imageView, itemImageUrlsGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemProductName);
        }
    }

}
