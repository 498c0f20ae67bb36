/*
 * Shows the loaded products as a list grouped into titled sections, lets the user pick one, and
 * closes with a slide animation that depends on how the screen was opened. onCreate reads the
 * direction and the current product from the intent extras, builds the ProductPickPresenter with
 * that direction, binds it to the layout and toolbar, then calls loadProducts. loadProducts groups
 * the products by category, fills the presenter's selectedItems list and adds one
 * SelectProductAdapter per group. The direction chosen at start picks both the toolbar setup and
 * the closing animation for back presses and the home button. Results from launched activities go
 * to addFilterManager and can close this screen with RESULT_OK.
 */
package com.obvevex.spriteshowers.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DbCallback
import com.obvevex.spriteshowers.R
import app.model.FilterCategory
import enums.FilterDirection
import app.databinding.ProductListBinding
import logging.AppLogger
import app.presentation.EmptyCallbacks
import app.ui.presenter.ProductPickPresenter
import app.product.Product
import app.product.SelectProduct
import app.product.ToolbarConfig
import app.sections.SelectProductAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class SelectProductActivity : BaseActivity() {

    private lateinit var binding: ProductListBinding
    private lateinit var viewModel: ProductPickPresenter

    /**
     * Its sortIndex marks which rows start selected; it stays a blank Product when the intent has
     * no PRODUCT extra.
     */
    private var product: Product = Product()
    /**
     * Defaults to ADD_EDIT_FILTER when the intent has no DIRECTION extra, and nothing below
     * changes it after the presenter is built.
     */
    private var direction = FilterDirection.ADD_EDIT_FILTER

    /**
     * One sectioned adapter holds every category section, and each SelectProductAdapter also gets
     * a reference to it.
     */
    private var adapter = SectionedRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EmptyCallbacks.instance.onName("Select Product List View")

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_select_product)

        // Both extras are read before the presenter is created below, because the presenter takes
        // the direction in its constructor.
        if (intent.hasExtra("DIRECTION")) {
            direction = intent.getSerializableExtra("DIRECTION") as FilterDirection
        }

        if (intent.hasExtra("PRODUCT")) {
            // The !! throws if the extra exists but holds no Product.
            this.product = intent.getParcelableExtra("PRODUCT")!!
        }

        this.viewModel =
            ProductPickPresenter(
                activityManager,
                sharedPrefManager,
                dataManager,
                addFilterManager,
                direction
            )
        binding.setStore(viewModel)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar, viewModel)
        applyEdgeToEdgePadding(binding.root, false)

        // Because this when is an expression, it must cover every FilterDirection constant, so a
        // new constant will not compile until it gets a branch here; only MY_FILTER shows the back
        // arrow.
        val toolbarConfig = when (direction) {

            FilterDirection.ADD_EDIT_FILTER -> {
                ToolbarConfig(getString(R.string.select_product))
            }

            FilterDirection.MY_FILTER -> {
                ToolbarConfig(getString(R.string.select_product)).apply {
                    showBack = true
                }
            }
        }

        applyToolbarConfig(toolbarConfig)

        // Runs only after the presenter is set, because loadProducts calls it and writes into its
        // selectedItems.
        loadProducts()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open photo preview is closed first, so a back press never leaves the screen
                // while the preview is visible.
                if (activityManager.isPhotoPreviewShown()) {
                    activityManager.dismissPhotoPreview()
                } else {
                    // finish() comes before the transition override. ADD_EDIT_FILTER slides out to
                    // the left, while MY_FILTER slides out at the top with no enter animation.
                    finish()
                    when (direction) {

                        FilterDirection.ADD_EDIT_FILTER -> {
                            // API 34 and above use overrideActivityTransition; older versions fall
                            // back to the deprecated overridePendingTransition with the same
                            // animation pair.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                overrideActivityTransition(
                                    OVERRIDE_TRANSITION_CLOSE,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_left
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                overridePendingTransition(
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_left
                                )
                            }
                        }

                        FilterDirection.MY_FILTER -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                overrideActivityTransition(
                                    OVERRIDE_TRANSITION_CLOSE,
                                    R.anim.none,
                                    R.anim.slide_out_top
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                overridePendingTransition(
                                    R.anim.none,
                                    R.anim.slide_out_top
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    private fun loadProducts() {
        val recyclerView = binding.recyclerView
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation).apply {
            setDrawable(activityManager.getDrawableCompat(R.drawable.divider_shape))
        }
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = adapter

        // The list stays empty until onSuccess has built and added the sections.
        viewModel.loadProducts(object : DbCallback<List<Product>> {
            override fun onSuccess(response: List<Product>) {
                // mutableMapOf keeps insertion order, so sections appear in the order their
                // category first occurs in the response; for example, categories A, B, A give
                // section A with two products, then section B.
                val sections = mutableMapOf<String, ArrayList<Product>>()
                response.forEach { product ->
                    if (sections[product.category] != null) {
                        sections[product.category]?.add(product)
                    } else {
                        sections[product.category] = arrayListOf(product)
                    }
                }

                // A section holding one synthetic entry for using another filter is always added
                // last; if a product's category equals this title, that list is replaced but keeps
                // its earlier place.
                sections[getString(R.string.other)] = arrayListOf(Product().apply {
                    productName = getString(R.string.using_other_filter)
                    productType = FilterCategory.OTHER
                })

                // selectedItems becomes one flat list with a placeholder for each section header
                // followed by one entry per product. For example, section A with two products plus
                // the Other section gives five entries: header, A1, A2, header, Other.
                for (sectionTitle in sections.keys) {
                    val sectionProducts = sections[sectionTitle]
                    if (sectionProducts != null) {

                        // Empty entry standing for the section header
                        viewModel.selectedItems.add(SelectProduct(Product(), false))

                        sectionProducts.forEach { product ->
                            val isSelected = product.sortIndex == this@SelectProductActivity.product.sortIndex
                            viewModel.selectedItems.add(SelectProduct(product, isSelected))
                        }

                        // Every section adapter shares the same selectedItems list and the outer
                        // adapter.
                        adapter.addSection(sectionTitle,
                            SelectProductAdapter(
                                sectionTitle,
                                sectionProducts,
                                viewModel.selectedItems,
                                R.layout.item_select_product_header,
                                R.layout.item_select_product,
                                adapter,
                                activityManager
                            )
                        )
                    }
                }
                // A single full refresh runs after all sections have been added.
                adapter.notifyDataSetChanged()
            }

            override fun onError(error: Throwable) {
                // On failure only a log line is written; no sections are added and the list stays
                // empty.
                AppLogger.error("GetProducts Error : " + error.message)
            }
        })
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {

            // The toolbar's home button finishes through activityManager with the same animation
            // pairs the back press uses.
            android.R.id.home -> {
                when (direction) {

                    FilterDirection.ADD_EDIT_FILTER -> {
                        activityManager.finishWithTransition(
                            R.anim.slide_in_left,
                            R.anim.slide_out_left
                        )
                    }

                    FilterDirection.MY_FILTER -> {
                        activityManager.finishWithTransition(
                            R.anim.none,
                            R.anim.slide_out_top
                        )
                    }
                }
            }
        }
        // The superclass result is returned for every item, home included.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every successful result goes to addFilterManager, and only request code 105 also closes
        // this screen with RESULT_OK.
        if (resultCode == RESULT_OK) {
            addFilterManager.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 105) {
                setResult(RESULT_OK)
                finish()
            }
        } else if (requestCode != 101) {
            setResult(RESULT_OK)
            finish()
        }
    }

}
