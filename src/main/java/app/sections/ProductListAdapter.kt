package app.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ProductClickListener
import app.product.ProductDetails
import app.sectionadapter.SectionAdapterBase
import app.sectionadapter.ViewHolderConfig
import app.ui.holder.BindingViewHolder
import app.ui.holder.ProductGridViewHolder

class ProductListAdapter(
    private val headerTitle: String,
    private val products: ArrayList<ProductDetails>,
    private val listener: ProductClickListener,
    headerLayoutId:Int,
    itemLayoutId:Int
):SectionAdapterBase(
    ViewHolderConfig.builder()
    .headerLayoutId(headerLayoutId)
    .itemLayoutId(itemLayoutId)
    .build()
){

    override fun onCreateHeaderViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return BindingViewHolder(inflatedView)
    }

    override fun onCreateItemViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return ProductGridViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun bindHeader(headerViewHolder: RecyclerView.ViewHolder) {
        (headerViewHolder as BindingViewHolder).binding.setText( headerTitle)
    }

    override fun bindItem(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as ProductGridViewHolder).apply {
            // If the holder has no binding, the row shows no product, but the click listener below
            // is still attached.
            binding?.setItem(products[position].product)
            root.setOnClickListener{
                // The row position and the product are captured when the row is bound. The product
                // is looked up again from the list when the click happens, so the listener gets
                // whatever is at that index then.
                listener.onProductClick(it,position,products[position].product)
            }
        }
    }
}
