package app.myfilters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.PagerBinding;
import app.presentation.EmptyCallbacks;
import app.ui.list.ImagePagerAdapter;
import app.ui.presenter.FilterTextPresenter;

import com.obvevex.spriteshowers.R;

import w0.r_2;

public final class PhotoPreviewFragment extends BaseManagedFragment {
    public static final Factory Companion = new Factory((h9.g_2) null);
    public PagerBinding binding;
    public FilterTextPresenter viewModel;

    private final void setupPager() {
        PagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            h9.l_2.o("mBinding");
            pagerBinding = null;
        }
        pagerBinding.viewPager.setAdapter(new ImagePagerAdapter(getActivityManager(), this.viewModel.getSelectedItems()));
        PagerBinding indicatorBinding = this.binding;
        if (indicatorBinding == null) {
            h9.l_2.o("mBinding");
            indicatorBinding = null;
        }
        // The indicator is attached to the same pager after its adapter is set.
        indicatorBinding.pageIndicator.setViewPager(indicatorBinding.viewPager);
        EmptyCallbacks callbacks = EmptyCallbacks.instance;
        callbacks.onName("Photo Preview View");
    }

    @Override
    public View g1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h9.l_2.e(inflater, "inflater");
        this.binding = (PagerBinding) w0.g_2.h(inflater, R.layout.fragment_photo_preview, container, false);
        // With no arguments, the title stays empty and the pager gets an empty image array.
        Bundle arguments = e0();
        String[] noImages = new String[0];
        String title = "";
        String[] images = noImages;
        if (arguments != null) {
            // The keys TITLE and IMAGES must match the ones written in Factory.newInstance.
            String argumentTitle = arguments.getString("TITLE");
            h9.l_2.b(argumentTitle);
            title = argumentTitle;
            String[] argumentImages = arguments.getStringArray("IMAGES");
            h9.l_2.b(argumentImages);
            images = argumentImages;
        }
        // The images are set on the view model before setupPager runs, because the pager adapter
        // is built from getSelectedItems.
        this.viewModel = new FilterTextPresenter(getActivityManager(), getSharedPrefManager());
        this.viewModel.setSelectedItems(images);
        this.viewModel.setFilterText(title);
        PagerBinding pagerBinding = this.binding;
        r_2 rootBinding = null;
        if (pagerBinding == null) {
            h9.l_2.o("mBinding");
            pagerBinding = null;
        }
        pagerBinding.setViewModel(this.viewModel);
        // This must come after the binding and the view model are assigned, because setupPager
        // reads both.
        setupPager();
        r_2 currentBinding = this.binding;
        if (currentBinding == null) {
            h9.l_2.o("mBinding");
        } else {
            rootBinding = currentBinding;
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

        public final PhotoPreviewFragment newInstance(String title, String[] images) {
            h9.l_2.e(title, "title");
            h9.l_2.e(images, "images");
            PhotoPreviewFragment fragment = new PhotoPreviewFragment();
            Bundle bundle = new Bundle();
            // These keys are read back in g1. Renaming one side leaves the preview empty or
            // untitled.
            bundle.putString("TITLE", title);
            bundle.putStringArray("IMAGES", images);
            fragment.k2(bundle);
            return fragment;
        }
    }
}
