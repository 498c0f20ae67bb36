/*
 * Shows a list of address items in a RecyclerView and reports the chosen one to the presenter. The
 * caller supplies the list through setItems, and getItemCount, isListEmpty and bindAddress all
 * read that same field. A non-empty list gives one clickable row per item, and a click calls
 * selectAddress with that item. An empty list is bound as a blank placeholder row: a focus change
 * on it hides the row and calls selectAddress(null).
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.product.AddressItem;
import app.ui.holder.LineViewHolder;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.presenters.AddressPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setItems is called; while it is null, getItemCount returns 0, so not even
     * the placeholder row is shown.
     */
    public List<AddressItem> items;
    public final Context context;
    public final AddressPresenter presenter;
    
    public AddressAdapter(Context context, AddressPresenter addressPresenter) {
        this.context = context;
        this.presenter = addressPresenter;
    }
    
    /**
     * Only swaps the reference; the adapter is not notified, so the caller has to trigger a
     * refresh for the new list to appear.
     */
    public final void setItems(List<AddressItem> list) {
        this.items = list;
    }

    public int getItemCount() {
        // An empty list still shows a single blank row.
        return this.items != null ? this.isListEmpty() ? 1 : items.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        bindAddress(((LineViewHolder) recyclerViewHolder), i);
    }

    public void bindAddress(LineViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.isListEmpty()) {
            holder.getRoot().setBackground(new ColorDrawable(Color.TRANSPARENT));
            holder.getLine().setText("");
            holder.getRoot().setOnClickListener(null);
            // The listener ignores hasFocus, so gaining focus and losing focus both hide the
            // placeholder and clear the selection.
            holder.getLine().setOnFocusChangeListener((view, hasFocus) -> {
                holder.getRoot().setVisibility(View.GONE);
                this.presenter.selectAddress(null);
            });
        } else {
            AddressItem dto = items.get(position);
            // A null element leaves the recycled row exactly as it was last bound.
            if (dto != null) {
                // Rows are recycled, so the visibility and focus listener set
                // by the placeholder branch are reset here.
                holder.getRoot().setBackground(new ColorDrawable(Color.WHITE));
                holder.getRoot().setVisibility(View.VISIBLE);
                holder.getLine().setText(dto.getAddress());
                holder.getLine().setOnFocusChangeListener(null);
                holder.getRoot().setOnClickListener(view -> {
                    AddressAdapter.this.presenter.selectAddress(dto);
                });
            }

        }
    }

    public LineViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflator = LayoutInflater.from(this.context);
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View item = inflator.inflate(R.layout.item_address, viewGroup, false);
        Intrinsics.checkNotNull(item);
        return new LineViewHolder(item);
    }

    public final boolean isListEmpty() {
        return this.items != null ? items.isEmpty() : true;
    }

}
