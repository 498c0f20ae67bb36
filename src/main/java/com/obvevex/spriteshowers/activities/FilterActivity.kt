/*
 * Runs a form screen for adding, editing or replacing a filter product. onCreate reads the MODE
 * and DIRECTION extras, picks a view model by mode, then sets up the toolbar, list adapter, text
 * watchers, switch and back handling. DIRECTION chooses the exit animation pair for both the back
 * press and the up button. The view model's product and category are shared state, filled from
 * intent extras in initFromMode and from result intents in applyProductFromIntent. When a product
 * has a nonzero serviceCount, its details are loaded asynchronously and passed to the list
 * adapter.
 */
package com.obvevex.spriteshowers.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DbCallback
import app.ui.list.FilterTypeAdapter
import br.com.ilhasoft.support.validation.Validator
import callbacks.BindingListener
import com.obvevex.spriteshowers.R
import app.databinding.StoreSettingsBinding
import enums.FilterMode
import enums.FilterDirection
import app.product.InstalledProduct
import app.product.Product
import app.product.ToolbarConfig
import app.presentation.EmptyCallbacks
import app.ui.presenter.AddProductViewModel
import app.ui.presenter.AddedProductPresenter
import app.ui.presenter.ProductFormViewModel
import utils.ObserveUtil
import watchers.TextWatcherAdapter
import java.text.DateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class FilterActivity : BaseActivity(), BindingListener {
    private lateinit var mBinding: StoreSettingsBinding
    private lateinit var mViewModel: ProductFormViewModel
    private lateinit var mFilterTypeAdapter: FilterTypeAdapter
    private lateinit var mValidator: Validator
    /**
     * Defaults used when the extras are absent: ADD mode and ADD_EDIT_FILTER direction.
     */
    private var mode: FilterMode = FilterMode.ADD
    private var direction: FilterDirection = FilterDirection.ADD_EDIT_FILTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        mValidator = Validator(mBinding)
        // The extra must hold a FilterMode, and DIRECTION below a FilterDirection, or the cast
        // throws ClassCastException.
        if (intent.hasExtra("MODE")) {
            mode = intent.getSerializableExtra("MODE") as FilterMode
        }
        if (intent.hasExtra("DIRECTION")) {
            direction = intent.getSerializableExtra("DIRECTION") as FilterDirection
        }
        // ADD gets AddProductViewModel, while EDIT and REPLACE share AddedProductPresenter, which
        // also receives addFilterManager; mode must be final before this point.
        mViewModel = when (mode) {
            FilterMode.ADD -> AddProductViewModel(
                activityManager, sharedPrefManager,
                dataManager, androidNetworkManager, mValidator, this
            )
            FilterMode.EDIT,
            FilterMode.REPLACE -> AddedProductPresenter(
                activityManager, sharedPrefManager,
                dataManager, androidNetworkManager, addFilterManager, mValidator, this
            )
        }

        setupToolbar(mBinding.toolbarInclude.toolbar, mViewModel)
        applyEdgeToEdgePadding(mBinding.root, false)
        mFilterTypeAdapter = FilterTypeAdapter(
            mBinding, mViewModel,
            dataManager
        )
        mViewModel.setMode(mode)
        // While submitting is true the third button is disabled; the first and second buttons
        // follow it only when dateSelected is true, otherwise their enabled state is left as it
        // was.
        ObserveUtil.observe(mViewModel.submitting) { requesting ->
            mBinding.thirdButton.isEnabled = !requesting.get()
            if (mViewModel.dateSelected.get()) {
                mBinding.secondButton.isEnabled = !requesting.get()
                mBinding.firstButton.isEnabled = !requesting.get()
            }
        }
        // initFromMode may replace mViewModel.product, so it runs before the binding gets the view
        // model and before setupNotificationSwitch reads product.isRegistered.
        initFromMode()
        setupToolbarTitle()
        clearEditDrawables()
        mBinding.setViewModel(mViewModel)
        setupRecyclerView()
        bindTextWatchers()
        setupNotificationSwitch(mViewModel.product.isRegistered)
        // Passing true keeps the callback always enabled, so it replaces default back handling:
        // finish first, then apply the direction's close animation.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    when (direction) {
                        // API 34 and newer use overrideActivityTransition with the close type;
                        // older versions pass the same animation pair to
                        // overridePendingTransition.
                        FilterDirection.ADD_EDIT_FILTER -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) overrideActivityTransition(
                            OVERRIDE_TRANSITION_CLOSE,
                            R.anim.none,
                            R.anim.slide_out_top
                        ) else overridePendingTransition(
                            R.anim.none,
                            R.anim.slide_out_top
                        )
                        FilterDirection.MY_FILTER -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) overrideActivityTransition(
                            OVERRIDE_TRANSITION_CLOSE,
                            R.anim.slide_in_left,
                            R.anim.slide_out_left
                        ) else overridePendingTransition(
                            R.anim.slide_in_left,
                            R.anim.slide_out_left
                        )
                    }
                }
            }
        )
    }

    /**
     * EDIT and REPLACE show the edit title with back and search; ADD shows the add title, with the
     * back button only for ADD_EDIT_FILTER.
     */
    private fun setupToolbarTitle() {
        when {
            mode == FilterMode.EDIT || mode == FilterMode.REPLACE -> {
                val config = ToolbarConfig(getString(R.string.edit_filter))
                config.showBack = true
                config.showSearch = true
                applyToolbarConfig(config)
            }
            else -> {
                val config: ToolbarConfig
                when (direction) {
                    FilterDirection.ADD_EDIT_FILTER -> {
                        config = ToolbarConfig(getString(R.string.add_filter))
                        config.showBack = true
                    }
                    FilterDirection.MY_FILTER -> config =
                        ToolbarConfig(getString(R.string.add_filter))
                }
                applyToolbarConfig(config)
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up button finishes with the close animation here; the super call still gives the
        // return value.
        if (menuItem.itemId == android.R.id.home) {
            when (direction) {
                FilterDirection.ADD_EDIT_FILTER -> activityManager.finishWithTransition(
                    R.anim.none,
                    R.anim.slide_out_top
                )
                FilterDirection.MY_FILTER -> activityManager.finishWithTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_left
                )
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * setCheckedImmediately(true) runs first, then isChecked is set from registered; a click reads
     * the state after it toggles and forwards it to setWarrantyAccepted.
     */
    private fun setupNotificationSwitch(registered: Boolean) {
        val switchButton = mBinding.enabledSwitch
        switchButton.setCheckedImmediately(true)
        switchButton.isChecked = registered
        mBinding.enabledSwitch.setOnClickListener {
            val enabled = switchButton.isChecked
            mViewModel.setWarrantyAccepted(enabled)
        }
    }

    /**
     * Every result goes to addFilterManager first. Request 1 applies the returned product only on
     * RESULT_OK; request 105 sets empty result extras with the right slide pair whatever the
     * resultCode.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        addFilterManager.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                applyProductFromIntent(intent)
            }
            105 -> {
                activityManager.setResultExtras(
                    HashMap<String, Any?>(),
                    R.anim.slide_in_right, R.anim.slide_out_right)
            }
        }
    }

    /**
     * Sets up the recycler view and the divider between its rows
     */
    private fun setupRecyclerView() {
        val recyclerView = mBinding.itemList
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val decoration = DividerItemDecoration(this, layoutManager.orientation)

        // If the drawable is not found, the decoration keeps its default divider.
        AppCompatResources.getDrawable(this, R.drawable.divider_shape)?.let {
            decoration.setDrawable(it)
        }
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = mFilterTypeAdapter
    }

    private fun applyProductFromIntent(data: Intent?) {
        // The !! throws NullPointerException when data is null or carries no PRODUCT extra.
        val product = data?.getParcelableExtra<Product>("PRODUCT")!!
        // The "using other filter" label is mapped to the "other" label before comparing, so both
        // count as the same choice.
        if (product.productName == activityManager.getString(R.string.using_other_filter)) {
            product.productName = activityManager.getString(R.string.other)
        }
        // Picking the name already held changes nothing. For example, with the current name
        // "other", a returned "using other filter" becomes "other", compares equal, and the block
        // is skipped.
        if (product.productName != mViewModel.product.productName) {
            // Choosing other clears the life string, count and rating, resets the adapter and
            // marks ready true. A named product copies its inventory into rating, selects it in
            // the adapter and marks ready false.
            if (product.productName == activityManager.getString(R.string.other)) {
                mViewModel.product.filterLifeString = ""
                mViewModel.product.filterCount = 0
                mViewModel.product.rating = 0
                mFilterTypeAdapter.resetFilters()
                mViewModel.ready.set(true)
            } else {
                mViewModel.product.rating = product.inventory
                mFilterTypeAdapter.selectProduct(product)
                mViewModel.ready.set(false)
            }

            // The picked product's stockLevel is zeroed before it becomes the category. The life
            // string is cleared in both branches, and rebinding pushes the new name to the layout.
            product.stockLevel = 0
            mViewModel.category = product
            mViewModel.product.filterLifeString = ""
            mViewModel.product.productName = product.productName
            mBinding.setViewModel(mViewModel)
        }
    }

    private fun fetchProductDetails() {
        // A serviceCount of 0 means there is nothing to look up, so no request is made.
        if (mViewModel.product.serviceCount == 0) {
            return
        }
        dataManager.getProductById(mViewModel.product.serviceCount, object : DbCallback<Product> {
            // On success the loaded product becomes the category and the adapter loads the entry
            // for the current filterCount.
            override fun onSuccess(data: Product) {
                mViewModel.category = data
                mFilterTypeAdapter.fetchFilter(mViewModel.product.filterCount)
            }

            override fun onError(e: Throwable) {
                // On error the message is shown in a confirm dialog whose action closes the screen
                // with the left slide pair.
                activityManager.showConfirmDialog(e.message.toString()) {
                    activityManager.finishWithTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                }
            }
        })
    }

    /**
     * Each of the five inputs gets its own TextWatcherAdapter sharing the same view model and
     * validator.
     */
    private fun bindTextWatchers() {
        mBinding.emailInput.addTextChangedListener(
            TextWatcherAdapter(mBinding.emailInput, mViewModel, mValidator)
        )
        mBinding.addressInput.addTextChangedListener(
            TextWatcherAdapter(mBinding.addressInput, mViewModel, mValidator)
        )
        mBinding.phoneInput.addTextChangedListener(
            TextWatcherAdapter(mBinding.phoneInput, mViewModel, mValidator)
        )
        mBinding.nameInput.addTextChangedListener(
            TextWatcherAdapter(mBinding.nameInput, mViewModel, mValidator)
        )
        mBinding.noteInput.addTextChangedListener(
            TextWatcherAdapter(mBinding.noteInput, mViewModel, mValidator)
        )
    }

    /**
     * EDIT and REPLACE strip all compound drawables from the address input, since 0 means no
     * drawable; ADD keeps those from the layout.
     */
    private fun clearEditDrawables() {
        when (mode) {
            FilterMode.EDIT,
            FilterMode.REPLACE -> mBinding.addressInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            FilterMode.ADD -> return
        }
    }

    /**
     * Each mode reads a different extra: ADD reuses the PRODUCT path, while EDIT and REPLACE read
     * ADDED_PRODUCT into addedProduct for the shared setup at the end.
     */
    private fun initFromMode() {
        var addedProduct: InstalledProduct? = null
        when (mode) {
            FilterMode.ADD -> {
                EmptyCallbacks.instance.onName("Add Filter View")
                if (intent.hasExtra("PRODUCT")) {
                    applyProductFromIntent(intent)
                }
            }
            FilterMode.EDIT -> {
                EmptyCallbacks.instance.onName("Edit Filter View")
                if (intent.hasExtra("ADDED_PRODUCT")) {
                    addedProduct = intent.getParcelableExtra("ADDED_PRODUCT")!!
                    // dateSelected is true for products not yet installed, which lets the
                    // submitting observer also toggle the first two buttons.
                    mViewModel.dateSelected.set(!addedProduct.isInstalled)
                    mViewModel.dateText.set(addedProduct.filterLabel)
                }
            }
            FilterMode.REPLACE -> if (intent.hasExtra("ADDED_PRODUCT")) {
                addedProduct = intent.getParcelableExtra("ADDED_PRODUCT")!!
                // REPLACE stamps the current date as dateInstalled, formatted in DateFormat.LONG
                // style with Locale.US.
                addedProduct.dateInstalled =
                    DateFormat.getDateInstance(DateFormat.LONG, Locale.US).format(
                        Calendar.getInstance().time
                    )
                mViewModel.dateSelected.set(
                    !addedProduct.isInstalled
                )
            }
        }
        if (addedProduct != null) {
            addedProduct.apply {
                // A filterLifeCount of 0 leaves filterLifeString as received; 6, for example,
                // becomes "6".
                if (filterLifeCount != 0) {
                    filterLifeString = filterLifeCount.toString()
                }
                // The installed product becomes the view model's product, and its name and life
                // count are copied into the category's productName and stockLevel.
                mViewModel.product = addedProduct
                mViewModel.category.productName = addedProduct.productName
                mViewModel.category.stockLevel = addedProduct.filterLifeCount
                // The other product is ready at once. Any other product stays not ready and
                // triggers fetchProductDetails, which returns without loading when serviceCount is
                // 0.
                if (addedProduct.productName == activityManager.getString(R.string.other)) {
                    mViewModel.ready.set(true)
                } else {
                    mViewModel.ready.set(false)
                    fetchProductDetails()
                }
            }
        }
    }

    /**
     * Implements BindingListener by flushing the binding's pending changes at once.
     */
    override fun executePendingBindings() {
        mBinding.executePendingBindings()
    }
}
