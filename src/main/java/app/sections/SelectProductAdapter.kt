/*
 * Builds one category section of a list in which the user picks a product with a radio button
 * shown beside its first image. Each row holder receives the shared selectProductList and the
 * outer adapter, so the selection state lives outside this section, and binding only reads it to
 * set the check mark. Tapping a product image asks the ActivityManager to preview all of that
 * product's images.
 */
package app.sections

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.manager.ActivityManager
import app.product.Product
import app.product.SelectProduct
import app.ui.holder.ItemBindingViewHolder
import app.ui.holder.SelectProductViewHolder
import com.bumptech.glide.Glide
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class SelectProductAdapter(
    private val category: String,
    private val productList: ArrayList<Product>,
    private val selectProductList: ArrayList<SelectProduct>,
    headerLayoutId:Int,
    itemLayoutId:Int,
    private val sectionAdapter: SectionedRecyclerViewAdapter,
    private val actionHandler: ActivityManager
):Section(
    SectionParameters.builder()
        .headerResourceId(headerLayoutId)
        .itemResourceId(itemLayoutId)
        .build()
){

    override fun getHeaderViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        return ItemBindingViewHolder(inflatedView)
    }

    override fun getItemViewHolder(inflatedView: View): RecyclerView.ViewHolder {
        // Every holder shares the same selection list and outer adapter instance rather than
        // keeping its own copy.
        return SelectProductViewHolder(inflatedView,selectProductList,sectionAdapter)
    }

    /**
     * The number of rows follows productList, not selectProductList, so the two lists are expected
     * to line up.
     */
    override fun getContentItemsTotal(): Int {
        return productList.size
    }

    override fun onBindHeaderViewHolder(headerViewHolder: RecyclerView.ViewHolder) {
        (headerViewHolder as ItemBindingViewHolder).binding?.setText( category)
    }

    override fun onBindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as SelectProductViewHolder).apply {
            radioButton.text = productList[position].productName
            // The radio is checked only when this row's entry in selectProductList is checked.
            // selectProductList must have an entry for every adapter position.
            radioButton.isChecked = selectProductList[productPosition].isChecked && sectionPosition == position
            // Only the first image is shown, so a product with an empty imageUrls list throws
            // here, and the cast expects that entry to be a String.
            loadProductImage(productImage,productList[position].imageUrls[0] as String)
            productImage.setOnClickListener {
                // The preview receives the product name and every image URL, converted to an array
                // in stored order.
                actionHandler.showPhotoPreview(
                    productList[position].productName
                    ,(productList[position].imageUrls as List<String>).toTypedArray()
                )
            }
        }
    }

    private fun loadProductImage(imageView: ImageView,imagePath:String){
        // An empty path loads nothing and clears the image a recycled row may still show.
        if (imagePath.isNotEmpty())
            Glide.with(imageView.context).load("file:///android_asset/assets/${imagePath}").into(imageView)
        else Glide.with(imageView.context).clear(imageView)
    }
}
