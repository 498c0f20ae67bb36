package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextItemBinding;

public final class ItemBindingViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public ItemBindingViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The section adapter inflates the header plainly, so its binding is made here from the
        // layout's root tag; the assignment throws if the binding is another class.
        this.binding = DataBindingUtil.bind(itemView);
    }

    public final TextItemBinding getBinding() {
        return this.binding;
    }
}
