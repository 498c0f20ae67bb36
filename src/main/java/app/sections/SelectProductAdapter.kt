package app.sections

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.manager.ActivityManager
import app.product.Product
import app.product.SelectProduct
import app.sectionadapter.SectionAdapter
import app.sectionadapter.SectionAdapterBase
import app.sectionadapter.ViewHolderConfig
import app.ui.holder.ItemBindingViewHolder
import app.ui.holder.SelectProductViewHolder
import com.bumptech.glide.Glide

class SelectProductAdapter(
    private val category: String,
    private val productList: ArrayList<Product>,
    private val selectProductList: ArrayList<SelectProduct>,
    headerLayoutId:Int,
    itemLayoutId:Int,
    private val sectionAdapter: SectionAdapter,
    private val actionHandler: ActivityManager
):SectionAdapterBase(
    ViewHolderConfig.builder()
        .headerLayoutId(headerLayoutId)
        .itemLayoutId(itemLayoutId)
        .build()
){

    override fun onCreateHeaderViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return ItemBindingViewHolder(inflatedView)
    }

    override fun onCreateItemViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return SelectProductViewHolder(inflatedView,selectProductList,sectionAdapter)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun bindHeader(headerViewHolder: RecyclerView.ViewHolder) {
        (headerViewHolder as ItemBindingViewHolder).binding?.setText( category)
    }

    override fun bindItem(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as SelectProductViewHolder).apply {
            radioButton.text = productList[position].productName
            // The radio is checked only when this holder's section is marked checked and its
            // chosen position is this row. selectProductList must have an entry for every
            // sectionIndex.
            radioButton.isChecked = selectProductList[sectionIndex].isChecked && sectionPosition == position
            // Each product needs at least one image URL. An empty imageUrls list throws here.
            loadProductImage(productImage,productList[position].imageUrls[0])
            productImage.setOnClickListener {
                actionHandler.openProductImages(
                    productList[position].productName
                    ,productList[position].imageUrls.toTypedArray()
                )
            }
        }
    }

    private fun loadProductImage(imageView: ImageView,imagePath:String){
        // An empty path loads nothing, so the view keeps whatever drawable it already had.
        if (imagePath.isNotEmpty())
            Glide.with(imageView.context).load("file:///android_asset/assets/${imagePath}").into(imageView)
    }
}
