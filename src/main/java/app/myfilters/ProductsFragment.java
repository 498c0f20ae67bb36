package app.myfilters;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerBinding;
import app.presentation.ActivityNavigator;
import app.presentation.EmptyCallbacks;
import app.listeners.DbCallback;
import app.listeners.ProductClickListener;
import app.listeners.ScrollListener;
import app.listeners.SearchListener;
import app.logging.AppLogger;
import app.product.Product;
import app.product.ProductDetails;
import app.sections.ProductListAdapter;
import app.ui.presenter.SearchPresenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.ProductDetailsActivity;
import com.obvevex.spriteshowers.activities.ProductTypeActivity;

import w0.j_2;
import w0.k_2;

import w7.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ProductsFragment extends BaseManagedFragment implements SearchListener, ProductClickListener, ScrollListener {
    public static final Factory Companion = new Factory((h9.g_2) null);
    public RecyclerBinding binding;
    public SearchPresenter viewModel;
    public d_2 adapter = new d_2();
    public String searchQuery = "";
    public String category = "";
    /**
     * These listener fields point at this fragment and are what get registered with the presenter,
     * the adapter sections and the list.
     */
    public ProductClickListener productListener = this;
    public ScrollListener scrollListener = this;
    public SearchListener searchViewListener = this;

    /**
     * Listeners are set up before a non-search load, so the list is prepared for the layout
     * animation that false triggers.
     */
    public final void reloadProducts() {
        setupListeners();
        this.adapter.P();
        this.adapter.k();
        loadProducts(false);
    }

    /**
     * When isSearch is true, the results appear without the slide-in animation. Only
     * reloadProducts passes false.
     */
    public final void loadProducts(boolean isSearch) {
        // A new map is built for each call and captured by the callback, so groups from an earlier
        // query never mix with this one.
        LinkedHashMap<String, ArrayList<ProductDetails>> productGroups = new LinkedHashMap<>();
        // The "all products" label means no category filter, so it is sent as an empty string.
        String selectedCategory = h9.l_2.a(this.category, F0(R.string.all_products)) ? "" : this.category;
        this.viewModel.searchDatabase(selectedCategory, this.searchQuery, new DbCallback<List<? extends ProductDetails>>() {
            @Override
            public void onSuccess(List<? extends ProductDetails> response) {
                h9.l_2.e(response, "response");
                adapter.P();
                LinkedHashMap<String, ArrayList<ProductDetails>> groups = productGroups;
                for (ProductDetails productDetails : response) {
                    // Products are grouped by getAdditionalInfoCartridge. LinkedHashMap keeps
                    // sections in first-seen order. For example, keys A, B, A give section A with
                    // two products, then section B with one.
                    ArrayList<ProductDetails> group = groups.get(productDetails.getCategory().getAdditionalInfoCartridge());
                    if (group != null) {
                        group.add(productDetails);
                    } else {
                        group = t8.o_2.f(new ProductDetails[]{productDetails});
                    }
                    // Putting an existing group again stores the same list, so this is harmless
                    // for repeat keys.
                    groups.put(productDetails.getCategory().getAdditionalInfoCartridge(), group);
                }
                Iterable<String> sections = productGroups.keySet();
                h9.l_2.d(sections, "<get-keys>(...)");
                for (String section : sections) {
                    ArrayList<ProductDetails> products = productGroups.get(section);
                    if (products != null) {
                        // One adapter section per group, using the grid item layout for products
                        // and the header layout for its title.
                        adapter.x(new ProductListAdapter(section, products, productListener, R.layout.item_product_grid, R.layout.item_product_header));
                    }
                }
                adapter.k();
                if (!isSearch) {
                    RecyclerBinding animationBinding = binding;
                    if (animationBinding == null) {
                        h9.l_2.o("mBinding");
                        animationBinding = null;
                    }
                    animationBinding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ProductsFragment.this.g0(), R.anim.layout_slide_from_bottom));
                    RecyclerBinding scheduleBinding = binding;
                    if (scheduleBinding == null) {
                        h9.l_2.o("mBinding");
                        scheduleBinding = null;
                    }
                    scheduleBinding.recyclerView.scheduleLayoutAnimation();
                }
            }

            @Override
            public void onError(Throwable error) {
                h9.l_2.e(error, "error");
                // On error the list keeps whatever it showed before, because clearing happens only
                // in onSuccess.
                AppLogger.instance.error("GetProducts Error : " + error.getMessage());
            }
        });
    }

    public final void setupListeners() {
        RecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding == null) {
            h9.l_2.o("mBinding");
            recyclerBinding = null;
        }
        // Block touches on the list while the layout animation runs.
        recyclerBinding.recyclerView.l(this.scrollListener);
        RecyclerBinding listenerBinding = this.binding;
        if (listenerBinding == null) {
            h9.l_2.o("mBinding");
            listenerBinding = null;
        }
        listenerBinding.recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RecyclerBinding endBinding = binding;
                if (endBinding == null) {
                    h9.l_2.o("mBinding");
                    endBinding = null;
                }
                endBinding.recyclerView.a1(scrollListener);
            }
        });
    }

    @Override
    public void X0(int requestCode, int resultCode, Intent data) {
        String selectedCategory;
        super.X0(requestCode, resultCode, data);
        // 3 is the request code passed with the category picker intent in onCategoryClick.
        if (requestCode == 3) {
            if (data != null) {
                selectedCategory = data.getStringExtra("SELECTED_CATEGORY");
            } else {
                selectedCategory = null;
            }
            String returnedCategory = selectedCategory;
            if (returnedCategory != null) {
                // A reload happens only when the returned category differs from the current one. A
                // missing result or the same category leaves the list alone.
                String changedCategory = !h9.l_2.a(this.category, returnedCategory) ? returnedCategory : null;
                if (changedCategory != null) {
                    this.category = changedCategory;
                    getToolbarManager().setCategory(this.category);
                    reloadProducts();
                }
            }
        }
    }

    @Override
    public void onSearchCleared(SearchPresenter view) {
        h9.l_2.e(view, "view");
        // Clearing does not reload. The empty query applies to the next load.
        this.searchQuery = "";
    }

    @Override
    public boolean onSearchTextChange(k_2 searchText) {
        h9.l_2.e(searchText, "searchText");
        this.viewModel.clearSearchText(searchText);
        return true;
    }

    @Override
    public boolean onSearchExpand(j_2 searching) {
        h9.l_2.e(searching, "searching");
        this.viewModel.toggleSearching(searching);
        return true;
    }

    @Override
    public boolean onSearchCollapsed(j_2 searching, k_2 searchText) {
        h9.l_2.e(searching, "searching");
        h9.l_2.e(searchText, "searchText");
        this.viewModel.clearSearch(searching, searchText);
        return true;
    }

    @Override
    public boolean onSearchTextSubmit(k_2 searchText) {
        h9.l_2.e(searchText, "searchText");
        this.viewModel.submitSearch(searchText);
        return true;
    }

    @Override
    public boolean onBackPressedHandled() {
        this.viewModel.onStop();
        return true;
    }

    @Override
    public void onFragmentVisible() {
        this.viewModel.refresh();
        // Each time the fragment becomes visible, the presenter is refreshed and the current query
        // is reported.
        EmptyCallbacks.instance.onSearch(this.searchQuery);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        ScrollListener.DefaultImpls.onTouchEvent(this, view, event);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        return ScrollListener.DefaultImpls.onInterceptTouchEvent(this, view, event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ScrollListener.DefaultImpls.onRequestDisallowInterceptTouchEvent(this, disallowIntercept);
    }

    @Override
    public void onProductClick(View view, int position, Product product) {
        h9.l_2.e(view, "v");
        h9.l_2.e(product, "product");
        // showLoading is called with false before the details screen opens.
        getActivityManager().showLoading(false);
        HashMap extras = new HashMap<>();
        extras.put("PRODUCT", product);
        // The product is handed to the details screen under the PRODUCT key, with request code
        // 106.
        getActivityManager().openActivity(ProductDetailsActivity.class, 106, extras, R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public View g1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h9.l_2.e(inflater, "inflater");
        this.binding = (RecyclerBinding) w0.g_2.h(inflater, R.layout.fragment_products, container, false);
        // The presenter is created only when a0() returns non-null.
        h1.v_2 activity = a0();
        if (activity != null) {
            this.viewModel = new SearchPresenter(getActivityManager(), getSharedPrefManager(), this.searchViewListener, getDataManager(), new ActivityNavigator(activity), getBaseActivity());
        }
        // The screen starts on the "all products" label, which loadProducts turns into no filter.
        this.category = F0(R.string.all_products);
        RecyclerBinding viewModelBinding = this.binding;
        if (viewModelBinding == null) {
            h9.l_2.o("mBinding");
            viewModelBinding = null;
        }
        viewModelBinding.setViewModel(this.viewModel);
        // The first load passes true, so it shows without the slide-in animation.
        loadProducts(true);
        // Two columns. The span lookup below makes headers span both.
        GridLayoutManager layoutManager = new GridLayoutManager(g0(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 (section headers) take both columns.
                return position >= 0 && adapter.K(position) == 0 ? 2 : 1;
            }
        });
        RecyclerBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            h9.l_2.o("mBinding");
            layoutBinding = null;
        }
        layoutBinding.recyclerView.setLayoutManager(layoutManager);
        RecyclerBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            h9.l_2.o("mBinding");
            adapterBinding = null;
        }
        adapterBinding.recyclerView.setAdapter(this.adapter);
        RecyclerBinding sizeBinding = this.binding;
        if (sizeBinding == null) {
            h9.l_2.o("mBinding");
            sizeBinding = null;
        }
        sizeBinding.recyclerView.setHasFixedSize(true);
        RecyclerBinding currentBinding = this.binding;
        RecyclerBinding recyclerBinding = null;
        if (currentBinding == null) {
            h9.l_2.o("mBinding");
        } else {
            recyclerBinding = currentBinding;
        }
        View root = recyclerBinding.D();
        h9.l_2.d(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onSearchQuery(SearchPresenter view, String searchText) {
        h9.l_2.e(view, "view");
        h9.l_2.e(searchText, "searchText");
        this.searchQuery = searchText;
        loadProducts(true);
    }

    @Override
    public void onCategoryClick(SearchPresenter view) {
        h9.l_2.e(view, "view");
        Intent intent = new Intent(a0(), ProductTypeActivity.class);
        // The current category is sent under the same key that X0 reads back from the result.
        intent.putExtra("SELECTED_CATEGORY", this.category);
        Context activityContext = a0();
        // If a0() is null, a null context is passed for the animation options.
        w2(intent, 3, ActivityOptions.makeCustomAnimation(activityContext != null ? activityContext.getApplicationContext() : null, R.anim.slide_in_top, R.anim.none).toBundle());
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(h9.g_2 constructorMarker) {
            this();
        }

        public final ProductsFragment newInstance() {
            ProductsFragment fragment = new ProductsFragment();
            fragment.k2(new Bundle());
            return fragment;
        }
    }
}
