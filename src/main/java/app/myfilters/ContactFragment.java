/*
 * Shows the contact screen. onCreateView inflates R.layout.fragment_contact through data binding,
 * gives the layout a new ContactUsViewModel built from the base fragment's activity and
 * shared-preference managers, and returns the root view. Instances come from Companion.newInstance
 * with an empty argument bundle.
 */
package app.myfilters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentHostBinding;
import app.ui.presenter.ContactUsViewModel;

import com.obvevex.spriteshowers.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactFragment extends BaseManagedFragment {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    public FragmentHostBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        FragmentHostBinding inflatedBinding = (FragmentHostBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);
        this.binding = inflatedBinding;
        ViewDataBinding rootBinding = null;
        // A null binding makes the Kotlin helper throw here, so the following lines can assume the
        // binding is set.
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflatedBinding = null;
        }
        // A new view model is built each time the view is created, from the managers that the base
        // fragment holds at that moment.
        inflatedBinding.setViewModel(new ContactUsViewModel(getMActivityManager(), getMSharedPrefManager()));
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            rootBinding = viewDataBinding;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The arguments Bundle is empty; onCreateView never reads arguments.
         */
        public final ContactFragment newInstance() {
            ContactFragment fragment = new ContactFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
