package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevex.spriteshowers.R;

import kotlin.jvm.internal.Intrinsics;

import app.product.SelectProduct;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Row in a single-choice product list. The product list and SectionedRecyclerViewAdapter are
 * shared with the adapter, not owned by this holder.
 */
public final class SelectProductViewHolder extends RecyclerView.ViewHolder {
    public final ArrayList products;
    public final SectionedRecyclerViewAdapter sectionAdapter;
    public final ImageView productImage;
    public final RadioButton radioButton;

    public SelectProductViewHolder(final View itemView, final ArrayList mSelectProductList, final SectionedRecyclerViewAdapter mSectionAdapter) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(mSelectProductList, "mSelectProductList");
        Intrinsics.checkNotNullParameter(mSectionAdapter, "mSectionAdapter");
        this.products = mSelectProductList;
        this.sectionAdapter = mSectionAdapter;
        final View viewById = itemView.findViewById(R.id.rb_product);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.radioButton = (RadioButton)viewById;
        final View imageView = itemView.findViewById(R.id.iv_product);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.productImage = (ImageView)imageView;
        // Captures this holder, so a click uses the row's position at click time, not at creation.
        this.radioButton.setOnClickListener(view -> onRadioClicked(this, view));
    }

    /**
     * Clears every product's flag, then checks the product at this holder's layout position, so
     * at most one stays checked. That position must index into products.
     */
    public static final void onRadioClicked(final SelectProductViewHolder selectProductViewHolder, final View view) {
        for (int i = 0; i < selectProductViewHolder.products.size(); ++i) {
            ((SelectProduct)selectProductViewHolder.products.get(i)).setChecked(false);
        }
        ((SelectProduct)selectProductViewHolder.products.get(selectProductViewHolder.getLayoutPosition())).setChecked(true);
        // Full refresh, since the previously checked row may be anywhere in the list.
        selectProductViewHolder.sectionAdapter.notifyDataSetChanged();
    }

    public final int getProductPosition() {
        return this.getAdapterPosition();
    }

    public final int getSectionPosition() {
        // Maps this row's adapter position to its section through SectionedRecyclerViewAdapter.
        return this.sectionAdapter.getPositionInSection(this.getProductPosition());
    }

    public final ImageView getProductImage() {
        return this.productImage;
    }

    public final RadioButton getRadioButton() {
        return this.radioButton;
    }
}
