/*
 * Supplies one section of a sectioned RecyclerView: a header showing a fixed title, followed by
 * one grid row for each product in the given list. The library inflates the header and item
 * layouts passed to the constructor, hands the views to the holder factories here, and then calls
 * the bind methods, where clicks on a row are forwarded to the listener.
 */
package app.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ProductClickListener
import app.product.ProductDetails
import app.ui.holder.BindingViewHolder
import app.ui.holder.ProductGridViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class ProductListAdapter(
    private val headerTitle: String,
    private val products: ArrayList<ProductDetails>,
    private val listener: ProductClickListener,
    headerLayoutId:Int,
    itemLayoutId:Int
):Section(
    SectionParameters.builder()
    .headerResourceId(headerLayoutId)
    .itemResourceId(itemLayoutId)
    .build()
){

    override fun getHeaderViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return BindingViewHolder(inflatedView)
    }

    override fun getItemViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return ProductGridViewHolder(inflatedView)
    }

    /**
     * The row count is read from products each time the library asks, so an empty list yields no
     * item rows.
     */
    override fun getContentItemsTotal(): Int {
        return products.size
    }

    override fun onBindHeaderViewHolder(headerViewHolder: RecyclerView.ViewHolder) {
        (headerViewHolder as BindingViewHolder).binding.setText( headerTitle)
    }

    override fun onBindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as ProductGridViewHolder).apply {
            // The binding is nullable; when it is absent the row stays unfilled, but the click
            // listener below is still attached.
            binding?.setItem(products[position].product)
            root.setOnClickListener{
                // The position is the one captured when the row was bound, and the product is
                // looked up again from the list at click time.
                listener.onProductClick(it,position,products[position].product)
            }
        }
    }
}
