package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public BindingViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The section inflates the view plainly, so bind makes its binding. A view whose layout has
        // no binding gives null, which checkNotNull rejects.
        ViewDataBinding viewBinding = DataBindingUtil.bind(itemView);
        Intrinsics.checkNotNull(viewBinding);
        // Throws ClassCastException if the view's binding is another class.
        this.binding = (TextBinding)viewBinding;
    }

    public final TextBinding getBinding() {
        return this.binding;
    }

}
