/*
 * Binds a StorePickPresenter to a store list screen made of a root ConstraintLayout, a button, an
 * included toolbar layout and a RecyclerView. The toolbar has its own ToolbarBinding, registered
 * as contained and observed as local field 0, so invalidation, pending checks and each bind pass
 * reach it too. setStore stores the presenter and sets bit 2, invalidateAll sets bit 4, and a
 * change reported by the toolbar sets bit 1. executeBindings installs the click listener on a full
 * invalidation, hands the presenter to the toolbar when it or everything changed, then runs the
 * toolbar's pending bindings. A click calls confirmStore on the stored presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.presenter.StorePickPresenter;

import com.google.android.material.button.MaterialButton;
import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.BR;

public class StoreListBinding extends StoreBinding implements app.generated.callback.OnClickListener.Listener{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The toolbar include takes slot 2, and the RecyclerView, matched by
        // id, takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root (index 0) includes the app_toolbar layout, whose binding goes
        // into slot 2.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_store, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public StoreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Slots: root 0, button 1, toolbar binding 2, RecyclerView 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public StoreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, the toolbar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, view, 1, (MaterialButton) bindings[1], (ToolbarBinding) bindings[2], (RecyclerView) bindings[3]);

        // views
        this.buttonView.setTag(null);
        // Marks this binding as the toolbar's container, so a rebind the toolbar requests is
        // routed here and runs within this binding's pass.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        this.onClickListener = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The toolbar is invalidated too, so a full rebind here also refreshes the included
        // layout.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's pass is what
        // runs it.
        if (   (this.toolbarBinding.hasPendingBindings())
        ) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setStore((app.ui.presenter.StorePickPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable StorePickPresenter store) {

        this.mStore = store;
        synchronized (this) {
            // Bit 2 makes the next pass hand the new presenter to the toolbar. The button listener
            // is left alone because the click reads mStore directly.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only observed field the constructor's count of
        // 1 allows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * @return true if the field data is obsolete when it receives the new value.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1. Any other field id is reported as not
        // making the data obsolete.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int v, View arg0) {
        StorePickPresenter p;

        p = this.mStore;
        // A click with no presenter stored does nothing.
        if (p != null) p.confirmStore();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final StorePickPresenter store;
        store = this.mStore;

        // Bit 4 alone installs the listener, so it is set once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0L) this.buttonView.setOnClickListener(this.onClickListener);
        // 0x6 covers a new presenter (2) or a full invalidate (4). For example, after setStore the
        // flags are 2 and 2 & 6 = 2, so the toolbar receives the presenter. A toolbar-only change
        // (bit 1) gives 1 & 6 = 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0L) this.toolbarBinding.setViewModel(store);
        // Runs the toolbar's pending bindings on every pass, so whatever it has scheduled is
        // applied within this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Created once in the constructor and reused on every full rebind.
     */
    public final View.OnClickListener onClickListener;
}
