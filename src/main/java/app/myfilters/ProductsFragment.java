/*
 * Shows products in a two-column sectioned grid, one section per category name, and reacts to
 * search, category and click events. onCreateView wires the presenter and binding, then runs a
 * first load in search mode. loadProducts asks the presenter to search the database with the
 * current category and query, and it rebuilds the adapter's sections in the callback. A category
 * picked on the category screen comes back through onActivityResult and triggers reloadProducts,
 * which blocks touches on the list until the slide-in animation ends or the load fails. The
 * fragment serves as its own product, scroll and search listener.
 */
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
import app.callback.DbCallback;
import app.listeners.ProductClickListener;
import app.listeners.ScrollListener;
import app.listeners.SearchListener;
import logging.AppLogger;
import app.product.Product;
import app.product.ProductDetails;
import app.sections.ProductListAdapter;
import app.ui.presenter.SearchPresenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.ProductDetailsActivity;
import com.obvevex.spriteshowers.activities.ProductTypeActivity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ProductsFragment extends BaseManagedFragment implements SearchListener, ProductClickListener, ScrollListener {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    public RecyclerBinding binding;
    public SearchPresenter viewModel;
    /**
     * Shared by the grid and the load callback; each successful load removes all sections and adds
     * fresh ones.
     */
    public SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
    /**
     * Current search text. It stays empty until onSearchQuery stores a value, and onSearchCleared
     * resets it to empty without reloading.
     */
    public String searchQuery = "";
    /**
     * Empty until onCreateView sets it to the all-products label, which loadProducts turns back
     * into an empty category.
     */
    public String category = "";
    /**
     * All three listener fields point at this fragment. The adapter sections, the touch blocker
     * and the presenter receive these fields rather than this.
     */
    public ProductClickListener productListener = this;
    public ScrollListener scrollListener = this;
    public SearchListener searchViewListener = this;

    /**
     * Order matters here. The touch blocker and the animation listener are attached before
     * loading. Sections are cleared at once so that old products are not left showing. Passing
     * false makes the success path play the slide animation that later removes the blocker.
     */
    public final void reloadProducts() {
        setupListeners();
        this.adapter.removeAllSections();
        this.adapter.notifyDataSetChanged();
        loadProducts(false);
    }

    /**
     * When isSearch is true, the layout animation is skipped and the touch listener is left alone
     * on both success and error.
     */
    public final void loadProducts(boolean isSearch) {
        // A fresh map is made on each call and captured by the callback, so groups from an earlier
        // load never mix into this one.
        LinkedHashMap<String, ArrayList<ProductDetails>> productGroups = new LinkedHashMap<>();
        // The all-products label maps to an empty category. Any other category string is passed to
        // searchDatabase unchanged, together with searchQuery.
        String selectedCategory = Intrinsics.areEqual(this.category, getString(R.string.all_products)) ? "" : this.category;
        this.viewModel.searchDatabase(selectedCategory, this.searchQuery, new DbCallback<List<? extends ProductDetails>>() {
            @Override
            public void onSuccess(List<? extends ProductDetails> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Clearing again here drops any sections added since the last clear, before the
                // new ones are added.
                adapter.removeAllSections();
                LinkedHashMap<String, ArrayList<ProductDetails>> groups = productGroups;
                for (ProductDetails productDetails : response) {
                    // Products are grouped by their category name. LinkedHashMap keeps
                    // sections in first-seen order. For example, keys A, B, A give section A with
                    // two products, then section B with one.
                    ArrayList<ProductDetails> group = groups.get(productDetails.getCategory().getName());
                    if (group != null) {
                        group.add(productDetails);
                    } else {
                        group = CollectionsKt.arrayListOf(new ProductDetails[]{productDetails});
                    }
                    // For an existing group this stores the same list again, and LinkedHashMap
                    // keeps the key's original position on re-insertion.
                    groups.put(productDetails.getCategory().getName(), group);
                }
                Iterable<String> sections = productGroups.keySet();
                Intrinsics.checkNotNullExpressionValue(sections, "<get-keys>(...)");
                for (String section : sections) {
                    ArrayList<ProductDetails> products = productGroups.get(section);
                    // Every key maps to a list, so this check never skips a section.
                    if (products != null) {
                        // One adapter section per group, using the header layout for its title
                        // and the grid item layout for products.
                        adapter.addSection(new ProductListAdapter(section, products, productListener, R.layout.item_product_header, R.layout.item_product_grid));
                    }
                }
                // One notify after all sections are added redraws the whole list.
                adapter.notifyDataSetChanged();
                // Only non-search loads animate. The listener from setupListeners removes the
                // touch blocker when the animation ends.
                if (!isSearch) {
                    RecyclerBinding animationBinding = binding;
                    if (animationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        animationBinding = null;
                    }
                    animationBinding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ProductsFragment.this.getContext(), R.anim.layout_slide_from_bottom));
                    RecyclerBinding scheduleBinding = binding;
                    if (scheduleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        scheduleBinding = null;
                    }
                    // The loaded animation plays on the recycler's next layout pass.
                    scheduleBinding.recyclerView.scheduleLayoutAnimation();
                }
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // On error the list keeps whatever it showed before, because clearing happens only
                // in onSuccess. No layout animation runs, so the touch blocker of a reload goes here.
                AppLogger.INSTANCE.error("GetProducts Error : " + error.getMessage());
                if (!isSearch) {
                    binding.recyclerView.removeOnItemTouchListener(scrollListener);
                }
            }
        });
    }

    /**
     * Each call adds the scroll listener to the recycler again and replaces the single layout
     * animation listener.
     */
    public final void setupListeners() {
        RecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            recyclerBinding = null;
        }
        // Block touches on the list while the layout animation runs.
        recyclerBinding.recyclerView.addOnItemTouchListener(this.scrollListener);
        RecyclerBinding listenerBinding = this.binding;
        if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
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
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    endBinding = null;
                }
                // Removing the listener lifts the touch block, so the list responds to touches
                // again.
                endBinding.recyclerView.removeOnItemTouchListener(scrollListener);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String selectedCategory;
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code used by onCategoryClick, so only results from the category screen
        // do any work here.
        if (requestCode == 3) {
            if (data != null) {
                selectedCategory = data.getStringExtra("SELECTED_CATEGORY");
            } else {
                selectedCategory = null;
            }
            String returnedCategory = selectedCategory;
            if (returnedCategory != null) {
                // Only a changed category reloads. A result equal to the current category gives
                // null, and nothing happens. A missing extra or null data also does nothing.
                String changedCategory = !Intrinsics.areEqual(this.category, returnedCategory) ? returnedCategory : null;
                if (changedCategory != null) {
                    this.category = changedCategory;
                    // The toolbar hears of the new category before the reload starts.
                    getMToolbarManager().onCategoryChanged(this.category);
                    reloadProducts();
                }
            }
        }
    }

    @Override
    public void onSearchCleared(SearchPresenter view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clearing the stored query does not reload; the next load simply uses an empty query.
        this.searchQuery = "";
    }

    @Override
    public boolean onSearchTextChange(ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Each change of the search field's text (the presenter's onReset) searches with it.
        this.viewModel.submitSearch(searchText);
        return true;
    }

    @Override
    public boolean onSearchRequest(ObservableBoolean searching) {
        Intrinsics.checkNotNullParameter(searching, "searching");
        // Hands the searching flag to the presenter's toggleSearching and reports the event as
        // handled.
        this.viewModel.toggleSearching(searching);
        return true;
    }

    @Override
    public boolean onSearchQuery(ObservableBoolean searching, ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searching, "searching");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Despite the query name, this hands the flag and the text to clearSearch.
        this.viewModel.clearSearch(searching, searchText);
        return true;
    }

    @Override
    public boolean onSearchTextSubmit(ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // A touch on the search field (MainActivity's throttled listener) empties it.
        this.viewModel.clearSearchText(searchText);
        return true;
    }

    @Override
    public boolean onSearchCollapse() {
        // Collapsing the search stops the presenter through onStop.
        this.viewModel.onStop();
        return true;
    }

    @Override
    public void resetState() {
        // refresh runs first, then the current query, which may be empty, is reported to
        // EmptyCallbacks.
        this.viewModel.refresh();
        EmptyCallbacks.instance.onQuery(this.searchQuery);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        // These three touch methods only defer to ScrollListener's default methods; the fragment
        // adds no touch handling of its own.
        ScrollListener.super.onTouchEvent(view, event);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        return ScrollListener.super.onInterceptTouchEvent(view, event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ScrollListener.super.onRequestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public void onProductClick(View view, int position, Product product) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(product, "product");
        // toggleKeyboard is called with false before the details screen opens.
        getMActivityManager().toggleKeyboard(false);
        // The product is passed under key PRODUCT. 106 is the request code, and onActivityResult
        // does nothing beyond its super call for it.
        HashMap extras = new HashMap<>();
        extras.put("PRODUCT", product);
        // The activity manager starts the details screen with the given extras and a
        // slide-in/slide-out animation pair.
        getMActivityManager().startActivityForResult(ProductDetailsActivity.class, 106, extras, R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        this.binding = (RecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_products, container, false);
        // The presenter is created only when getActivity() returns non-null.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.viewModel = new SearchPresenter(getMActivityManager(), getMSharedPrefManager(), this.searchViewListener, getMDataManager(), new ActivityNavigator(activity), getMBaseActivity());
        }
        // This is set after the presenter is built and before the first load, so the first load
        // searches with an empty category.
        this.category = getString(R.string.all_products);
        RecyclerBinding viewModelBinding = this.binding;
        if (viewModelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            viewModelBinding = null;
        }
        // The layout receives the presenter, which stays null if no activity was attached.
        viewModelBinding.setViewModel(this.viewModel);
        // The first load passes true, so it plays no layout animation and involves no touch
        // blocker.
        loadProducts(true);
        // Two columns: products take one span each and headers take both, as the lookup below
        // decides.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 (section headers) take both columns.
                return position >= 0 && adapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER ? 2 : 1;
            }
        });
        RecyclerBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            layoutBinding = null;
        }
        layoutBinding.recyclerView.setLayoutManager(layoutManager);
        RecyclerBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            adapterBinding = null;
        }
        adapterBinding.recyclerView.setAdapter(this.adapter);
        RecyclerBinding sizeBinding = this.binding;
        if (sizeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            sizeBinding = null;
        }
        // Tells RecyclerView that adapter changes do not alter its own size.
        sizeBinding.recyclerView.setHasFixedSize(true);
        RecyclerBinding currentBinding = this.binding;
        RecyclerBinding recyclerBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            recyclerBinding = currentBinding;
        }
        View root = recyclerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onSearchQuery(SearchPresenter view, String searchText) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // The query is stored before loading because loadProducts reads the field. The load runs
        // in search mode, without animation.
        this.searchQuery = searchText;
        loadProducts(true);
    }

    @Override
    public void onCategoryClick(SearchPresenter view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The category screen opens for result with request code 3, which onActivityResult checks.
        Intent intent = new Intent(getActivity(), ProductTypeActivity.class);
        // The current category is sent under the same key that onActivityResult reads back from the result.
        intent.putExtra("SELECTED_CATEGORY", this.category);
        Context activityContext = getActivity();
        // If getActivity() is null, a null context is passed for the animation options.
        startActivityForResult(intent, 3, ActivityOptions.makeCustomAnimation(activityContext != null ? activityContext.getApplicationContext() : null, R.anim.slide_in_top, R.anim.none).toBundle());
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The Companion instance is built through this constructor, which only delegates to the
         * no-argument one.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The arguments Bundle is empty; this fragment reads no arguments.
         */
        public final ProductsFragment newInstance() {
            ProductsFragment fragment = new ProductsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
