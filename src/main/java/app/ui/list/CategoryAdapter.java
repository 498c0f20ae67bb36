/*
 * Supplies category rows to an AdapterView, binding each title through data binding and
 * highlighting the row whose category equals the selected one. getView reuses a recycled row's
 * existing binding when there is one and inflates a new binding otherwise.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.ProductTitleBinding;

import com.obvevex.spriteshowers.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

public final class CategoryAdapter extends BaseAdapter{

    public Context context;
    /**
     * Raw list; getView casts each element to String, so any other element type throws
     * ClassCastException.
     */
    public List categories;
    public String selectedCategory;

    public CategoryAdapter(Context context, List categories) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.context = context;
        this.categories = categories;
        this.selectedCategory = "";
    }

    /**
     * Does not notify the adapter, so the highlight changes only when rows are next drawn; callers
     * need notifyDataSetChanged to refresh at once.
     */
    public final void setSelectedCategory(String selectedCategory) {
        Intrinsics.checkNotNullParameter(selectedCategory, "<set-?>");
        this.selectedCategory = selectedCategory;
    }

    public int getCount() {
        return this.categories.size();
    }

    public Object getItem(int position) {
        return this.categories.get(position);
    }

    /**
     * Ids are positions, so an id does not stay with a category if the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ProductTitleBinding binding;
        View row;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product_type, parent, false);
            row = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            row = convertView;
        }

        // A recycled view that has no data binding yields null here and is returned unchanged.
        if (binding != null) {
            binding.setTitle((String)this.categories.get(position));
            binding.setHighlighted(Intrinsics.areEqual(this.selectedCategory, this.categories.get(position)));
        }

        return row;
    }

}
