/*
 * Abstract binding base that holds a fragment container view, a ConstraintLayout root and a
 * ContactUsViewModel variable, and leaves setViewModel to subclasses such as MapFragmentBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHostBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView mapFragmentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public app.ui.presenter.ContactUsViewModel mViewModel;

    /**
     * Keeps references to the two views it is given; the binding component, the root and the count
     * of observed local fields go to ViewDataBinding.
     */
    public FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView mapFragmentContainer
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapFragmentContainer = mapFragmentContainer;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable app.ui.presenter.ContactUsViewModel viewModel);
}
