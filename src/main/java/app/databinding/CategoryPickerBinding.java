/*
 * Binds a category search layout made of a root LinearLayout, a clear button and a list view. The
 * list view is found by its id (slot 2); the button (slot 1) and root (slot 0) are found by tag.
 * The setters store a query string and a CategoryPresenter, but executeBindings only installs one
 * click listener on a full invalidation. A click then hands the current query to the presenter's
 * returnSelectedCategory. Dirty bit 1 is the query, bit 2 the presenter and bit 4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.CategoryPresenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.BR;

public class CategoryPickerBinding extends SearchListBinding implements app.generated.callback.OnClickListener.Listener{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is matched by view id rather than by tag; the constructor passes bindings[2] to
        // the superclass as the ListView.
        sViewsWithIds.put(R.id.category_list_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CategoryPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: root 0, clear button 1, list view 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public CategoryPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ListView) bindings[2], (ImageButton) bindings[1]);

        this.clearButton.setTag(null);
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        // The id 1 comes back as the first argument of _internalCallbackOnClick. This class has
        // only one listener, so that argument is never inspected.
        this.onClickListener = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 is the only bit executeBindings acts on, so this is what installs the click
            // listener after construction.
            mDirtyFlags = 4;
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
        // Id 25 is the query and BR.viewModel is the presenter. Any other id is refused with
        // false.
        if (25 == variableId) {
            setQuery((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CategoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuery(@Nullable String query) {

        this.mQuery = query;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CategoryPresenter viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int v, View arg0) {
        String s;
        CategoryPresenter vm;

        s = this.mQuery;
        vm = this.mViewModel;
        // With no presenter the click does nothing. A null query is passed on unchanged.
        if (vm != null) vm.returnSelectedCategory(s);
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full rebind installs the listener. Query and presenter changes need no rebinding
        // because _internalCallbackOnClick reads both fields at click time.
        if ((dirtyFlags & 0x4L) != 0L) this.clearButton.setOnClickListener(this.onClickListener);
    }

    /**
     * Created once in the constructor and reused, so every full rebind sets the same listener
     * instance.
     */
    public final View.OnClickListener onClickListener;
}
