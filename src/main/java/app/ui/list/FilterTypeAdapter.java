/*
 * Lists the filter types held by the view model's category as radio buttons and checks the one at
 * selectedIndex. Clicking a button fetches the filter for the category's sort index and the button
 * text; on success its values go into the view model and the binding is refreshed. selectProduct
 * loads a product's filter types, and ProductFilterCallback passes them to loadProductFilters,
 * which copies them to the category and fetches the first type. fetchFilter instead looks a filter
 * up by id and, through loadFilterTypes and FilterTypesCallback, selects the type whose label
 * matches.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DbCallback;
import app.manager.DataManager;
import app.databinding.StoreSettingsBinding;
import logging.AppLogger;
import app.product.Filter;
import app.product.Product;
import app.ui.presenter.ProductFormViewModel;

import com.obvevex.spriteshowers.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilterTypeAdapter extends RecyclerView.Adapter {

    public final StoreSettingsBinding binding;
    public final ProductFormViewModel viewModel; 
    public final DataManager dataManager;
    /**
     * Position of the checked radio button; bindFilterType compares it with each position, and
     * fetchFilterProducts changes it only after a successful lookup.
     */
    public int selectedIndex;

    public FilterTypeAdapter(StoreSettingsBinding mBinding, ProductFormViewModel mViewModel, DataManager dm) {
        super();
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(dm, "dm");
        this.binding = mBinding;
        this.viewModel = mViewModel;
        this.dataManager = dm;
    }

    /**
     * These static accessors let FilterTypesCallback, ProductFilterCallback and the view holder
     * reach the adapter's fields and methods through an explicit instance.
     */
    public static final ProductFormViewModel getViewModel(FilterTypeAdapter adapter) {
        return adapter.viewModel;
    }

    public static final void fetchFilteredProducts(FilterTypeAdapter adapter, int sortIndex, String label, int selected) {
        adapter.fetchFilterProducts(sortIndex, label, selected);
    }

    public static final void onProductLoaded(FilterTypeAdapter adapter, Product product) {
        adapter.loadProductFilters(product);
    }

    public static final void setSelectedIndex(FilterTypeAdapter adapter, int selectedIndex) {
        adapter.selectedIndex = selectedIndex;
    }

    public static final void loadFilterTypesFor(FilterTypeAdapter adapter, Product product, String label) {
        adapter.loadFilterTypes(product, label);
    }

    public static final StoreSettingsBinding getBinding(FilterTypeAdapter adapter) {
        return adapter.binding;
    }

    public static final int getSelectedIndex(FilterTypeAdapter adapter) {
        return adapter.selectedIndex;
    }

    /**
     * Resets the selection, clears the filter types and notifies the change.
     */
    public final void resetFilters() {
        selectedIndex = 0;
        // Clears the category's list in place, so getItemCount drops to 0 after the notify.
        this.viewModel.getCategory().getRelatedProducts().clear();
        notifyDataSetChanged();
    }

    /**
     * Loads the filter types of the product and selects the one matching the label.
     */
    public final void loadFilterTypes(Product product, String label) {
        // The callback stores the types on the given product but then reads the category's list.
        // The label match therefore works on the new list only when product is the view model's
        // category, as it is when this is called from fetchFilter.
        dataManager.getProductsForFilter(
                product.getSortIndex(),
                new FilterTypesCallback(product, this, label)
        );
    }

    /**
     * Fetches the filter for the sort index and filter type and updates the view model.
     */
    public final void fetchFilterProducts(int sortIndex, String label, int selected) {
        dataManager.getFilterByName(sortIndex, label, new DbCallback<Filter>() {

            public void onSuccess(Filter response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The index is taken only here. On error the notify rebinds rows with the old
                // selectedIndex, so a radio button the user just checked becomes unchecked again.
                FilterTypeAdapter.this.selectedIndex = selected;
                // The quantity feeds both the stock level and the product's filter life; the
                // filter's id and label become the product's filter id and filter type.
                getViewModel(FilterTypeAdapter.this).getCategory().setStockLevel(response.getQuantity());
                // On the product, getStage is stored as the filter count and the trimmed label as
                // the region.
                getViewModel(FilterTypeAdapter.this).getProduct().setFilterCount(response.getStage());
                getViewModel(FilterTypeAdapter.this).getProduct().setRegion(StringsKt.trim(response.getLabel()).toString());
                getViewModel(FilterTypeAdapter.this).getProduct().setFilterLifeString(String.valueOf(response.getQuantity()));
                // Setting the view model on the binding again pushes the changed values to the
                // bound views.
                getBinding(FilterTypeAdapter.this).setViewModel(getViewModel(FilterTypeAdapter.this));
                FilterTypeAdapter.this.notifyDataSetChanged();
            }

            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                AppLogger.INSTANCE.log("Get Product Filter Error : " + error.getMessage());
                FilterTypeAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the product's filter types on the category and fetches the first one.
     */
    public final void loadProductFilters(Product product) {
        ArrayList list = product.getRelatedProducts();
        viewModel.getCategory().setRelatedProducts(list);
        // An empty list still triggers a fetch, with an empty label, using the current
        // selectedIndex.
        String query = list.size() > 0 ? (String)list.get(0) : "";
        fetchFilterProducts(product.getSortIndex(), query, selectedIndex);
    }

    public int getItemCount() {
        return viewModel.getCategory().getRelatedProducts().size();
    }

    public final void selectProduct(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // The selection goes back to the first type before the new product's types arrive.
        selectedIndex = 0;
        dataManager.getProductsForFilter(
            product.getSortIndex(), 
            new ProductFilterCallback(product, this)
        );
    }

    public final void fetchFilter(int stage) {
        dataManager.getFilterById(
            stage, 
            new DbCallback<Filter>(){

            public void onSuccess(Filter response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The category is passed as the product, so FilterTypesCallback stores the new
                // types on it and then matches the trimmed filter label against that same list.
                loadFilterTypesFor(FilterTypeAdapter.this, getViewModel(FilterTypeAdapter.this).getCategory(), StringsKt.trim(response.getLabel()).toString());
            }

            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // On error nothing is refreshed, and the current types and selection stay as they
                // were.
                AppLogger.INSTANCE.log("Get Filter Error : " + error.getMessage());
            }

        });
    }

    public void bindFilterType(FilterTypeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView view = holder.getRadioButton();
        Object item = viewModel.getCategory().getRelatedProducts().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        // The label is shown trimmed, and the click listener sends this shown text, so fetches and
        // the FilterTypesCallback match both use trimmed labels.
        view.setText(StringsKt.trim((String) item).toString());
        holder.getRadioButton().setChecked(selectedIndex == position);
    }

    public FilterTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_type, parent, false);
        Intrinsics.checkNotNull(view);
        return new FilterTypeViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        bindFilterType(((FilterTypeAdapter.FilterTypeViewHolder) recyclerViewHolder), i);
    }

    /**
     * Inner rather than static, so its click listener can reach the enclosing adapter instance.
     */
    public final class FilterTypeViewHolder extends RecyclerView.ViewHolder {
        
        public RadioButton radioButton;

        public FilterTypeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.rb_filter_type);
            Intrinsics.checkNotNull(view);
            this.radioButton = (RadioButton) view;

            View.OnClickListener listener = rButton -> {
                    // getAdapterPosition gives -1 when the holder is not bound to a current
                    // position; on success that -1 would become selectedIndex and leave no row
                    // checked.
                    FilterTypeAdapter.fetchFilteredProducts(
                        FilterTypeAdapter.this, 
                        getViewModel(FilterTypeAdapter.this).getCategory().getSortIndex(), 
                        this.radioButton.getText().toString(), 
                        this.getAdapterPosition()
                    );
            };

            this.radioButton.setOnClickListener(listener);
        }
        public final RadioButton getRadioButton() {
            return this.radioButton;
        }
    }
}
