package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.Intrinsics;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

import app.databinding.TextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public BindingViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The view must have been inflated through data binding. Otherwise getBinding gives null,
        // which checkNotNull rejects.
        ViewDataBinding viewBinding = DataBindingUtil.getBinding(itemView);
        Intrinsics.checkNotNull(viewBinding);
        // Throws ClassCastException if the view's binding is another class.
        this.binding = (TextBinding)viewBinding;
    }

    public final TextBinding getBinding() {
        return this.binding;
    }

}
