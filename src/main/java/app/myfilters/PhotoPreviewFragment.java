/*
 * Shows a titled image pager whose title and image list arrive as fragment arguments. newInstance
 * packs them into a Bundle. onCreateView unpacks them into a FilterTextPresenter and binds that
 * presenter to the layout. setupPager then builds the pager adapter from the presenter's selected
 * items and links the page indicator to the pager. The presenter must hold the images before
 * setupPager runs, because setupPager passes getSelectedItems() to the adapter.
 */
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPreviewFragment extends BaseManagedFragment {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    public PagerBinding binding;
    /**
     * Created in onCreateView; setupPager reads it, so setupPager must not run any earlier.
     */
    public FilterTextPresenter viewModel;

    private final void setupPager() {
        PagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            pagerBinding = null;
        }
        // The adapter receives the presenter's selected items as they stand at this call.
        pagerBinding.pager.setAdapter(new ImagePagerAdapter(getMActivityManager(), this.viewModel.getSelectedItems()));
        PagerBinding indicatorBinding = this.binding;
        if (indicatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            indicatorBinding = null;
        }
        // The indicator follows the same pager view that has just received its adapter.
        indicatorBinding.indicator.setViewPager(indicatorBinding.pager);
        EmptyCallbacks callbacks = EmptyCallbacks.instance;
        // Reports a fixed screen name each time the pager is set up.
        callbacks.onName("Photo Preview View");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (PagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_photo_preview, container, false);
        Bundle arguments = getArguments();
        // With no arguments Bundle, the screen falls back to an empty title and an empty image
        // array.
        String[] noImages = new String[0];
        String title = "";
        String[] images = noImages;
        if (arguments != null) {
            String argumentTitle = arguments.getString("TITLE");
            // If a Bundle is present but TITLE or IMAGES is missing, checkNotNull throws, so
            // arguments must either come from newInstance or carry both keys.
            Intrinsics.checkNotNull(argumentTitle);
            title = argumentTitle;
            String[] argumentImages = arguments.getStringArray("IMAGES");
            Intrinsics.checkNotNull(argumentImages);
            images = argumentImages;
        }
        this.viewModel = new FilterTextPresenter(getMActivityManager(), getMSharedPrefManager());
        // Images are stored before the title, and both before setupPager, which reads the images
        // back.
        this.viewModel.setSelectedItems(images);
        this.viewModel.setFilterText(title);
        PagerBinding pagerBinding = this.binding;
        ViewDataBinding rootBinding = null;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            pagerBinding = null;
        }
        // The layout is bound to the presenter before setupPager touches the pager.
        pagerBinding.setViewModel(this.viewModel);
        setupPager();
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            rootBinding = currentBinding;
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
         * Null title or images throws at once through the Kotlin parameter checks.
         */
        public final PhotoPreviewFragment newInstance(String title, String[] images) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(images, "images");
            PhotoPreviewFragment fragment = new PhotoPreviewFragment();
            Bundle bundle = new Bundle();
            // These keys are read back in onCreateView. Renaming one side leaves the preview empty or
            // untitled.
            bundle.putString("TITLE", title);
            bundle.putStringArray("IMAGES", images);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
