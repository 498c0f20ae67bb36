/*
 * Binds a BaseViewModel to a toolbar form. Nine observable view-model properties drive texts,
 * visibilities and an enabled state, a search field writes its text back into Message, and seven
 * listeners route clicks and edits to view-model methods. Each observable read in executeBindings
 * is registered under a local field id from 0 to 8. A change to one of them calls onFieldChange,
 * which sets the matching dirty bit so the next pass recomputes only the views that depend on it.
 * Bits 0x200 (new view model) and 0x400 (full invalidate) force every property to be read again,
 * and only 0x400 attaches the listeners.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.presenter.BaseViewModel;

import com.obvevex.spriteshowers.BR;
import com.obvevex.spriteshowers.R;

public class ToolbarFormBinding extends ToolbarBinding implements
        app.generated.callback.OnClickListener.Listener,
        app.generated.callback.AfterTextChanged.Listener{
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // app_toolbar is found by id into slot 12, and mapBindings fills thirteen slots, 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 12);
    }
    // views
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Button submitButton;
    // listeners
    @Nullable
    public final View.OnClickListener mEditClickListener;
    /**
     * Attached to searchInput as the after-text hook with source id 6;
     * _internalCallbackAfterTextChanged ignores the id.
     */
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mSearchTextListener;
    @Nullable
    public final View.OnClickListener mSubmitClickListener;
    @Nullable
    public final View.OnClickListener mDeleteClickListener;
    @Nullable
    public final View.OnClickListener mHeaderClickListener;
    @Nullable
    public final View.OnClickListener mFabClickListener;
    @Nullable
    public final View.OnClickListener mCancelClickListener;
    // writes the edited search text back into viewModel.Message
    public InverseBindingListener mCallback = new InverseBindingListener() {
        // A null view model or a null Message field drops the edit. Setting Message fires its
        // change callback, which marks 0x20 and rebinds searchInput.
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
        // round trip stops there.
        @Override
        public void onChange() {
            String searchText = TextViewBindingAdapter.getTextString(searchInput);
            BaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.set(searchText);
                }
            }
        }
    };
    // Holds the bindings of all variables and uses for conditions that should invalidate
    // the binding when they have changed.
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change callback that fires during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null view model every property reads as null or false. backButton, actionsBar,
        // fragmentContainer, clearButton and subtitleView are then hidden, and container and
        // counterView are shown.
        BaseViewModel viewModel = mViewModel;
        String viewModelSubtitleGet;
        boolean viewModelEditableGetNot;
        int backButtonVisibility;
        int actionsBarVisibility;
        int containerVisibility;
        ObservableBoolean viewModelHasError;
        boolean viewModelHasErrorGet;
        int fragmentContainerVisibility;
        boolean viewModelHasErrorGetNot;
        String viewModelMessageGet;
        boolean viewModelLoadingGet;
        String viewModelTitleGet;
        int clearButtonVisibility;
        boolean viewModelSavedGet;
        int counterViewVisibility;
        // 0x7ff covers bits 0 to 10. Each block below tests its own property bit together with
        // 0x600, so a new view model or a full invalidate re-reads every property.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.Subtitle
                ObservableField<String> viewModelSubtitle = (viewModel != null) ? viewModel.getSubtitle() : null;
                // Subscribes local field 0 to this observable, or drops the old subscription when
                // it is null, so a later change reaches onChangeViewModelSubtitle.
                updateRegistration(0, viewModelSubtitle);
                viewModelSubtitleGet = (viewModelSubtitle != null) ? viewModelSubtitle.get() : null;
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.Editable
                ObservableBoolean viewModelEditable = (viewModel != null) ? viewModel.getEditable() : null;
                updateRegistration(1, viewModelEditable);
                // read !(viewModel.Editable.get())
                viewModelEditableGetNot = !((viewModelEditable != null) ? viewModelEditable.get() : false);
            } else {
                viewModelEditableGetNot = false;
            }
            long enabledFlags = dirtyFlags & 0x604L;
            if (enabledFlags != 0) {
                // read viewModel.Enabled
                ObservableBoolean viewModelEnabled = (viewModel != null) ? viewModel.getEnabled() : null;
                updateRegistration(2, viewModelEnabled);
                boolean viewModelEnabledGet = (viewModelEnabled != null) ? viewModelEnabled.get() : false;
                if (enabledFlags != 0) {
                    // These high bits record which branch each condition took. Only 0x40000 (Saved
                    // true) and 0x4000000 (Loading true) are tested later, to decide whether
                    // HasError must be read again.
                    dirtyFlags |= viewModelEnabledGet ? 0x4000L : 0x2000L;
                }
                // Enabled true shows backButton; false, or a null view model or field, hides it
                // with GONE.
                backButtonVisibility = viewModelEnabledGet ? View.VISIBLE : View.GONE;
            } else {
                backButtonVisibility = 0;
            }
            long visibleFlags = dirtyFlags & 0x608L;
            if (visibleFlags != 0) {
                // read viewModel.Visible
                ObservableBoolean viewModelVisible = (viewModel != null) ? viewModel.getVisible() : null;
                updateRegistration(3, viewModelVisible);
                boolean viewModelVisibleGet = (viewModelVisible != null) ? viewModelVisible.get() : false;
                if (visibleFlags != 0) {
                    dirtyFlags |= viewModelVisibleGet ? 0x401000L : 0x200800L;
                }
                // actionsBar and container swap: Visible true shows actionsBar and hides
                // container, and false does the reverse.
                actionsBarVisibility = viewModelVisibleGet ? View.VISIBLE : View.GONE;
                containerVisibility = viewModelVisibleGet ? View.GONE : View.VISIBLE;
            } else {
                actionsBarVisibility = 0;
                containerVisibility = 0;
            }
            long hasErrorFlags = dirtyFlags & 0x610L;
            if (hasErrorFlags != 0) {
                // read viewModel.HasError
                viewModelHasError = (viewModel != null) ? viewModel.getHasError() : null;
                updateRegistration(4, viewModelHasError);
                viewModelHasErrorGet = (viewModelHasError != null) ? viewModelHasError.get() : false;
                if (hasErrorFlags != 0) {
                    dirtyFlags |= viewModelHasErrorGet ? 0x10000L : 0x8000L;
                }
                // An error shows fragmentContainer and hides counterView; with no error, the
                // reverse.
                fragmentContainerVisibility = viewModelHasErrorGet ? View.VISIBLE : View.GONE;
                // read !(viewModel.HasError.get())
                viewModelHasErrorGetNot = !viewModelHasErrorGet;
                if ((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= !viewModelHasErrorGet ? 0x100000L : 0x80000L;
                }
                counterViewVisibility = viewModelHasErrorGet ? View.GONE : View.VISIBLE;
            } else {
                fragmentContainerVisibility = 0;
                viewModelHasError = null;
                viewModelHasErrorGet = false;
                viewModelHasErrorGetNot = false;
                counterViewVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.Message
                ObservableField<String> viewModelMessage = (viewModel != null) ? viewModel.getMessage() : null;
                updateRegistration(5, viewModelMessage);
                viewModelMessageGet = (viewModelMessage != null) ? viewModelMessage.get() : null;
            } else {
                viewModelMessageGet = null;
            }
            // The 0x650 mask also holds the HasError bit 0x10, since clearButton depends on
            // Loading and HasError together.
            long loadingFlags = dirtyFlags & 0x650L;
            if (loadingFlags != 0) {
                // read viewModel.Loading
                ObservableBoolean viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateRegistration(6, viewModelLoading);
                viewModelLoadingGet = (viewModelLoading != null) ? viewModelLoading.get() : false;
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelLoadingGet ? 0x4000000L : 0x2000000L;
                }
            } else {
                viewModelLoadingGet = false;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.Title
                ObservableField<String> viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateRegistration(7, viewModelTitle);
                viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
            } else {
                viewModelTitleGet = null;
            }
            // The 0x710 mask holds HasError (0x10) as well as Saved (0x100), because
            // subtitleView's visibility needs both.
            long savedFlags = dirtyFlags & 0x710L;
            if (savedFlags != 0) {
                // read viewModel.Saved
                ObservableBoolean viewModelSaved = (viewModel != null) ? viewModel.getSaved() : null;
                // clearButtonVisibility starts as GONE in each branch; only the Loading block
                // further down can raise it to VISIBLE.
                clearButtonVisibility = View.GONE;
                updateRegistration(8, viewModelSaved);
                viewModelSavedGet = (viewModelSaved != null) ? viewModelSaved.get() : false;
                if (savedFlags != 0) {
                    dirtyFlags |= viewModelSavedGet ? 0x40000L : 0x20000L;
                }
            } else {
                clearButtonVisibility = View.GONE;
                viewModelSavedGet = false;
            }
        } else {
            // With no bit from 0 to 10 set, these defaults never reach a view, because each view
            // update below tests a mask inside 0x7ff.
            clearButtonVisibility = View.GONE;
            viewModelSavedGet = false;
            counterViewVisibility = 0;
            viewModelLoadingGet = false;
            viewModelTitleGet = null;
            viewModelSubtitleGet = null;
            viewModelMessageGet = null;
            viewModelEditableGetNot = false;
            backButtonVisibility = 0;
            actionsBarVisibility = 0;
            containerVisibility = 0;
            fragmentContainerVisibility = 0;
            viewModelHasError = null;
            viewModelHasErrorGet = false;
            viewModelHasErrorGetNot = false;
        }
        // When Loading or Saved is true, HasError is read again. If only Loading changed (0x40),
        // the HasError block above was skipped and viewModelHasErrorGet would still hold its
        // default false instead of the field's value.
        if ((dirtyFlags & 0x4040000L) != 0) {
            // read viewModel.HasError again for the Loading and Saved conditions
            if (viewModel != null) {
                viewModelHasError = viewModel.getHasError();
            }
            updateRegistration(4, viewModelHasError);
            if (viewModelHasError != null) {
                viewModelHasErrorGet = viewModelHasError.get();
            }
            if ((dirtyFlags & 0x610L) != 0) {
                dirtyFlags |= viewModelHasErrorGet ? 0x10000L : 0x8000L;
            }
            viewModelHasErrorGetNot = !viewModelHasErrorGet;
            if ((dirtyFlags & 0x610L) != 0) {
                dirtyFlags |= !viewModelHasErrorGet ? 0x100000L : 0x80000L;
            }
        }
        // Must run before the Loading block, which overwrites viewModelHasErrorGetNot.
        long savedFlags = dirtyFlags & 0x710L;
        int subtitleViewVisibility;
        if (savedFlags != 0) {
            // read viewModel.Saved.get() ? !(viewModel.HasError.get()) : false
            boolean viewModelSavedWithoutError = viewModelSavedGet ? viewModelHasErrorGetNot : false;
            if (savedFlags != 0) {
                dirtyFlags |= viewModelSavedWithoutError ? 0x10000000L : 0x8000000L;
            }
            // Example: Saved true with HasError false shows subtitleView. Saved true with an
            // error, or Saved false, hides it.
            subtitleViewVisibility = viewModelSavedWithoutError ? View.VISIBLE : View.GONE;
        } else {
            subtitleViewVisibility = 0;
        }
        long loadingFlags = dirtyFlags & 0x650L;
        if (loadingFlags != 0) {
            // read viewModel.Loading.get() ? !(viewModel.HasError.get()) : false
            if (!viewModelLoadingGet) {
                // Folds Loading into viewModelHasErrorGetNot, so it now means Loading and no
                // error. Loading true with HasError false shows clearButton; any other pair keeps
                // it GONE.
                viewModelHasErrorGetNot = false;
            }
            if (loadingFlags != 0) {
                dirtyFlags |= viewModelHasErrorGetNot ? 0x1000000L : 0x800000L;
            }
            if (viewModelHasErrorGetNot) {
                clearButtonVisibility = View.VISIBLE;
            }
        } else {
            clearButtonVisibility = 0;
        }
        // Listeners and the text watcher are attached only on a full invalidate (0x400). The
        // callbacks read mViewModel when they fire, so a new view model needs no re-attaching.
        if ((dirtyFlags & 0x400L) != 0) {
            this.titleView.setOnClickListener(this.mDeleteClickListener);
            this.backButton.setOnClickListener(this.mEditClickListener);
            this.menuButton.setOnClickListener(this.mFabClickListener);
            // mCallback writes Message as the text changes; the after-text hook then fires
            // mSearchTextListener (which calls onReset).
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mSearchTextListener, mCallback);
            this.clearButton.setOnClickListener(this.mHeaderClickListener);
            this.submitButton.setOnClickListener(this.mSubmitClickListener);
            this.subtitleView.setOnClickListener(this.mCancelClickListener);
        }
        // Each view update is guarded by the same mask its value was computed under, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x604L) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x650L) != 0) {
            this.clearButton.setVisibility(clearButtonVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.fragmentContainer.setVisibility(fragmentContainerVisibility);
            this.counterView.setVisibility(counterViewVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Title becomes submitButton's text, while Subtitle further down becomes counterView's
            // text.
            TextViewBindingAdapter.setText(this.submitButton, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.actionsBar.setVisibility(actionsBarVisibility);
        }
        // The flag is inverted: Editable true disables subtitleView, and a null view model or
        // field leaves it enabled.
        if ((dirtyFlags & 0x602L) != 0) {
            this.subtitleView.setEnabled(viewModelEditableGetNot);
        }
        if ((dirtyFlags & 0x710L) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.counterView, viewModelSubtitleGet);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x400 alone. Since every property block tests 0x600,
                // that one bit re-reads all nine properties and attaches the listeners.
                mDirtyFlags = 0x400L;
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
     * Only variable id 1 is accepted, cast to BaseViewModel. Other ids return false, and a value
     * of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
            // BR id of the layout variable
            if (1 == variableId) {
                setViewModel((BaseViewModel) viewModel);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // The view model is stored before 0x200 is set, so the rebind sees it. That pass re-reads
        // all nine properties and moves each registration to the new view model's observables.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 Subtitle, 1 Editable, 2 Enabled,
        // 3 Visible, 4 HasError, 5 Message, 6 Loading, 7 Title, 8 Saved. Each handler sets bit 1
        // << id, for example 0x10 for HasError.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSaved((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, it reacts only to BR._all, the id an observable field sends when it
     * is set, and returns true so the binding schedules a rebind.
     */
    public final boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
    public final boolean onChangeViewModelEditable(ObservableBoolean ViewModelEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelHasError(ObservableBoolean ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeViewModelSaved(ObservableBoolean ViewModelSaved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Every after-text event from searchInput calls onReset on the current view model, if there is
     * one.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        BaseViewModel viewModel = mViewModel;


        if (viewModel != null) {

            viewModel.onReset();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseViewModel viewModel = mViewModel;
        // Source id 1 (clearButton) calls onClick with the clicked view, 2 (subtitleView) calls
        // onPause, 3 (backButton) calls onResume, 4 (submitButton) calls onStop, 5 (menuButton)
        // calls onDestroy and 7 (titleView) calls onStart. Id 6 belongs to the after-text listener
        // and has no case here.
        switch(sourceId) {
            case 1: {

                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                if (viewModel != null) {
                    viewModel.onPause();
                }
                break;
            }
            case 3: {

                if (viewModel != null) {
                    viewModel.onResume();
                }
                break;
            }
            case 4: {

                if (viewModel != null) {
                    viewModel.onStop();
                }
                break;
            }
            case 5: {

                if (viewModel != null) {
                    viewModel.onDestroy();
                }
                break;
            }
            case 7: {

                if (viewModel != null) {
                    viewModel.onStart();
                }
                break;
            }
        }
    }

    public ToolbarFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills thirteen slots, 0 to 12, using the app_toolbar id entry for slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ToolbarFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields match registration ids 0 to 8. Slots 0, 5 and 7 become this
        // class's toolbarContainer, fragmentContainer and submitButton, and the other ten slots go
        // to ToolbarBinding.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapped views' tags, then creates the seven listeners before invalidateAll, so
        // they exist when the first pass attaches them.
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.toolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[5];
        this.fragmentContainer.setTag(null);
        this.submitButton = (android.widget.Button) bindings[7];
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.actionsBar.setTag(null);
        this.subtitleView.setTag(null);
        this.counterView.setTag(null);
        setRootTag(root);
        // listeners
        mEditClickListener = new app.generated.callback.OnClickListener(this, 3);
        mSearchTextListener = new app.generated.callback.AfterTextChanged(this, 6);
        mSubmitClickListener = new app.generated.callback.OnClickListener(this, 4);
        mDeleteClickListener = new app.generated.callback.OnClickListener(this, 7);
        mHeaderClickListener = new app.generated.callback.OnClickListener(this, 1);
        mFabClickListener = new app.generated.callback.OnClickListener(this, 5);
        mCancelClickListener = new app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Subtitle
        flag 1 (0x2L): viewModel.Editable
        flag 2 (0x4L): viewModel.Enabled
        flag 3 (0x8L): viewModel.Visible
        flag 4 (0x10L): viewModel.HasError
        flag 5 (0x20L): viewModel.Message
        flag 6 (0x40L): viewModel.Loading
        flag 7 (0x80L): viewModel.Title
        flag 8 (0x100L): viewModel.Saved
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
