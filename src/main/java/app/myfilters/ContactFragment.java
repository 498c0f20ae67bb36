package app.myfilters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentHostBinding;
import app.ui.presenter.ContactUsViewModel;

import com.obvevex.spriteshowers.R;

import w0.r_2;

public final class ContactFragment extends BaseManagedFragment {
    public static final Factory Companion = new Factory((h9.g_2) null);
    public FragmentHostBinding binding;

    @Override
    public View g1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h9.l_2.e(inflater, "inflater");
        // attachToRoot is false: the view is not added to container here, and the returned root is
        // handed back instead.
        FragmentHostBinding inflatedBinding = (FragmentHostBinding) w0.g_2.h(inflater, R.layout.fragment_contact, container, false);
        this.binding = inflatedBinding;
        r_2 rootBinding = null;
        if (inflatedBinding == null) {
            h9.l_2.o("mBinding");
            inflatedBinding = null;
        }
        // A new view model is built on every inflation from the fragment's activity manager and
        // preference manager.
        inflatedBinding.setViewModel(new ContactUsViewModel(getActivityManager(), getSharedPrefManager()));
        r_2 viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            h9.l_2.o("mBinding");
        } else {
            rootBinding = viewDataBinding;
        }
        View root = rootBinding.D();
        h9.l_2.d(root, "getRoot(...)");
        return root;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(h9.g_2 constructorMarker) {
            this();
        }

        public final ContactFragment newInstance() {
            ContactFragment fragment = new ContactFragment();
            fragment.k2(new Bundle());
            return fragment;
        }
    }
}
