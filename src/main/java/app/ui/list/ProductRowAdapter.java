/*
 * Lays out a flat list of products two per row in a RecyclerView. Each bound row gets a new
 * ProductTabsHolder built from the shared ActivityManager and filled with that row's one or two
 * items. That holder then becomes the row binding's view model.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.ActivityManager;
import app.databinding.ImageItemBinding;
import app.ui.presenter.ProductTabsHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductRowAdapter extends RecyclerView.Adapter {
    /**
     * Read by reference; changing it does not notify the adapter.
     */
    public List items;
    public final ActivityManager adapterManager;

    public ProductRowAdapter(List list, ActivityManager am) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(am, "am");
        this.items = list;
        this.adapterManager = am;
    }

    public int getItemCount() {
        // Two products per row.
        double rows = this.items.size() / 2.0;
        // Rounding up gives the last item its own row: 5 items give ceil(2.5) = 3 rows, and 0
        // items give 0.
        return (int)Math.ceil(rows);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        bindRow(((ProductRowViewHolder)recyclerViewHolder),i);
    }

    public void bindRow(ProductRowViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList list = new ArrayList<Object>();
        list.add(this.items.get(position * 2));
        // With 5 items, row 2 takes index 4 and finds no index 5, so it binds a one-item list.
        if (this.items.size() > position * 2 + 1) {
            list.add(this.items.get(position * 2 + 1));
        }
        holder.bindProducts(list);
    }

    public ProductRowViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ProductRowViewHolder(binding, this.adapterManager);
    }

    public static final class ProductRowViewHolder extends RecyclerView.ViewHolder {

        public final ImageItemBinding binding;
        public final ActivityManager adapterManager;

        public ProductRowViewHolder(ImageItemBinding mBinding, ActivityManager am) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            Intrinsics.checkNotNullParameter(am, "am");
            this.binding = mBinding;
            this.adapterManager = am;
        }

        public final void bindProducts(List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            // A new holder is created on every bind, so nothing from the row's previous items is
            // carried over in it.
            ProductTabsHolder vm = new ProductTabsHolder(this.adapterManager);
            vm.setItems(list);
            this.binding.setViewModel(vm);
        }
    }
}
