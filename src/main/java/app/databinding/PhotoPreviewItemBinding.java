/*
 * Binds a SearchQueryHolder to a preview layout made of a root LinearLayout (slot 0) and an
 * ImageView (slot 1). setPhoto, called directly or through setVariable with BR.viewModel, stores
 * the holder and sets dirty bit 1; invalidateAll sets bit 2. executeBindings snapshots and clears
 * the bits under the lock. If either bit was set, it loads the holder's query string into the
 * image view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.SearchQueryHolder;
import app.ui.util.ViewUtils;
import com.obvevex.spriteshowers.BR;

public class PhotoPreviewItemBinding  extends PhotoPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PhotoPreviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, both found by tag, since no id-matched views or includes are declared.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public PhotoPreviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);

        this.photoView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 forces the image load on the next pass even when no holder has been set, as
            // right after construction.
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
        // The holder is registered under BR.viewModel, so layouts set it with that id. Any other
        // id is refused.
        if (BR.viewModel == variableId) {
            setPhoto((SearchQueryHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable SearchQueryHolder photo) {

        this.mPhoto = photo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies with BR.viewModel, the same id setVariable accepts, rather than a separate
        // photo id.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SearchQueryHolder photo;
        photo = this.mPhoto;

        // 0x3 matches a new holder (1) or a full invalidate (2). For example, construction leaves
        // 2, and 2 & 3 = 2, so the load runs with a null query if no holder is set yet.
        if ((dirtyFlags & 0x3L) != 0L) {
            // The holder's query string is the value handed to ViewUtils.loadImage as the image
            // source; a null holder gives null.
            final String photoQuery = (photo != null) ? photo.getQuery() : null;

            ViewUtils.loadImage(this.photoView, photoQuery);
        }
    }

}
