/*
 * Holds a grid item view together with the data binding made from it, so both can be reached from
 * the adapter.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageTextBinding;

public final class ProductGridViewHolder extends RecyclerView.ViewHolder {

    public final View root;
    public final ImageTextBinding binding;

    public ProductGridViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // root is the same view as itemView; it is exposed through getRoot.
        this.root = itemView;
        // No null check: a view whose layout has no binding leaves binding null.
        this.binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Callers must handle null, since bind gives null for a layout with no binding.
     */
    public final ImageTextBinding getBinding() {
        return this.binding;
    }

    public final View getRoot() {
        return this.root;
    }
}
