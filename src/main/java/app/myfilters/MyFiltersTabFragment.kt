/*
 * Shows one installed filter product as a tab page inside a parent MyFiltersFragment and switches
 * that page between its normal view and a replace-filter view. onCreateView reads the product from
 * the arguments, builds a FilterEditPresenter from it, sets the droplet icon levels and registers
 * observers. The presenter's delete flag is the shared switch: flipping it from the presenter, a
 * back press or an activity result runs one observer that animates the views and reconfigures the
 * toolbar, bottom navigation and parent pager. The flag is saved across recreation and restored
 * only after the observers are registered.
 */
package app.myfilters

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.obvevex.spriteshowers.R
import com.obvevex.spriteshowers.activities.MainActivity
import app.databinding.AbstractMyFiltersItemBinding
import app.presentation.ActivityNavigator
import app.presentation.DialogNavigator
import app.presentation.EmptyCallbacks
import app.presentation.PreferenceStore
import app.product.InstalledProduct
import app.ui.presenter.FilterEditPresenter
import utils.ObserveUtil
import kotlin.math.roundToInt

class MyFiltersTabFragment : BaseManagedFragment() {

    private lateinit var mBinding: AbstractMyFiltersItemBinding

    private lateinit var mMyFilterItemViewModel: FilterEditPresenter

    /**
     * Holds the same ObservableBoolean the presenter returns from getDeleteFlag, so true means the
     * replace-filter view is open for both sides.
     */
    private lateinit var mOpenReplaceFilter: ObservableBoolean

    private lateinit var mAddFilterActivityManager: ActivityNavigator

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = AbstractMyFiltersItemBinding.inflate(inflater, container, false)

        // The navigators are built only while attached, and the presenter created below reads all
        // three, so the fragment must have an activity here.
        activity?.let {
            mActivityManager = DialogNavigator(it as AppCompatActivity)
            mSharedPrefManager = PreferenceStore(it)
            mAddFilterActivityManager = ActivityNavigator(it)
        }

        // With no arguments the page falls back to a default InstalledProduct; when arguments
        // exist they must hold "ADDED_PRODUCT", because the non-null assertion throws otherwise.
        val args = arguments
        var product = InstalledProduct()
        if (args != null) {
            val parcelable: Parcelable? = args.getParcelable("ADDED_PRODUCT")
            product = parcelable!! as InstalledProduct
        }

        mMyFilterItemViewModel = FilterEditPresenter(mActivityManager, mSharedPrefManager, mDataManager, mAndroidNetworkManager, mAddFilterActivityManager, mActivityLauncher)
        mMyFilterItemViewModel.updateQuantity(product)

        mBinding.setViewModel(mMyFilterItemViewModel)

        mOpenReplaceFilter = mMyFilterItemViewModel.getDeleteFlag()

        // Ordering matters: views are hidden and the droplet drawn before observers are
        // registered, and saved state is applied only after them.
        hideBindingViews()
        updateDropletLevel(product)
        observeViewModel()

        // Restoring the flag after observeViewModel lets the restored value take the same path as
        // a live toggle.
        savedInstanceState?.let {
            val isReplaceShown: Boolean = it.getBoolean("REPLACE_FILTER_SHOWN")
            mOpenReplaceFilter.set(isReplaceShown)
        }

        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment reopens the replace view if it was showing.
        outState.putBoolean("REPLACE_FILTER_SHOWN", mOpenReplaceFilter.get())
    }

    /**
     * Every callback registered here needs the fragment attached to a MainActivity and nested in a
     * MyFiltersFragment, since both are cast without checks.
     */
    private fun observeViewModel() {
        val mainActivity = activity as MainActivity
        val fragment: MyFiltersFragment = getDataManagerFragment()
        ObserveUtil.observe(mOpenReplaceFilter) { visible: ObservableBoolean ->
            if (visible.get()) {
                EmptyCallbacks.instance.onName("Replace Filter View")
                // Opening dims the icon to a third of its opacity and fades the container in, both
                // over 250 ms, with fillAfter keeping the end alpha.
                val fadeOut: Animation = AlphaAnimation(1.0f, 0.33f)
                val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                fadeOut.duration = 250L
                fadeOut.fillAfter = true
                mBinding.iconImage.startAnimation(fadeOut)
                fadeIn.duration = 250L
                fadeIn.fillAfter = true
                mBinding.itemContainer.startAnimation(fadeIn)
                val toolbar = mToolbarManager
                toolbar.onNavigationChanged(true, false)
                toolbar.onTitleChanged(getString(R.string.replace_filter))
                toolbar.onLoadingChanged(false)
                // Navigation and tabs are hidden, and
                // swiping is disabled, while the replace view is open.
                mainActivity.setBottomNavVisibility(View.INVISIBLE)
                fragment.setIndicatorVisibility(View.INVISIBLE)
                fragment.setSwipeEnabled(false)
                fragment.onPause()
                fragment.setLoading(false)
            } else {
                EmptyCallbacks.instance.onName("My Filter Tab View")
                // Zero-duration animations apply the end state at once: the icon returns to full
                // opacity and the container's fade is cleared straight away.
                val fadeIn: Animation = AlphaAnimation(0.33f, 1.0f)
                val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                fadeIn.duration = 0L
                fadeIn.fillAfter = true
                mBinding.iconImage.startAnimation(fadeIn)
                fadeOut.duration = 0L
                fadeOut.fillAfter = true
                mBinding.itemContainer.startAnimation(fadeOut)
                mBinding.itemContainer.clearAnimation()
                val toolbar = mToolbarManager
                toolbar.onNavigationChanged(false, false)
                toolbar.onTitleChanged(getString(R.string.my_filters))
                toolbar.onLoadingChanged(true)
                // Reapplies the button state, which the replace view may have left in its other
                // configuration.
                updateReplaceFilterButton()
                mainActivity.setBottomNavVisibility(View.VISIBLE)
                fragment.setIndicatorVisibility(View.VISIBLE)
                fragment.setSwipeEnabled(true)
                fragment.setLoading(true)
            }
        }
        // When the presenter raises its visible flag the parent reloads its filter list;
        // updateDropletLevel sets this flag before these observers are registered.
        ObserveUtil.observe(mMyFilterItemViewModel.getVisibleFlag()) { deleted: ObservableBoolean ->
            if (deleted.get()) fragment.loadFilters()
        }
        // Blocks repeated taps on the third button while a network request is running.
        ObserveUtil.observe(mMyFilterItemViewModel.getNetworkLoading()) { isRequesting: ObservableBoolean ->
            mBinding.thirdButton.isEnabled = !isRequesting.get()
        }
    }

    private fun getDataManagerFragment(): MyFiltersFragment = parentFragment as MyFiltersFragment

    private fun updateDropletLevel(product: InstalledProduct) {
        // The drawable must be a LayerDrawable whose droplet_top layer is itself a LayerDrawable,
        // or the casts throw.
        val layerList: LayerDrawable = AppCompatResources.getDrawable(activity as AppCompatActivity, R.drawable.drawable_droplet)
                as LayerDrawable
        // A value of 20 gives the bottom layer 20 / 50 * 10000 = 4000 and the top layer 0, so only
        // part of the lower half fills.
        val bottomDroplet = layerList.findDrawableByLayerId(R.id.droplet_bottom)
        val topDroplet: LayerDrawable = layerList.findDrawableByLayerId(R.id.droplet_top)
                as LayerDrawable

        // Drawable levels run 0..10000: the bottom layer fills up to a percentage of 50, the top layer above it
        bottomDroplet.level = if (product.productId >= 50) 10000
                              else (product.productId.toDouble() / 50 * 100 * 100).roundToInt()
        // Worked example: 75 percent gives the bottom layer 10000 and the top layer (75 - 50) / 50
        // * 10000 = 5000, so the top layer is half full. 25 percent gives the bottom layer 5000 and
        // the top layer 0.
        topDroplet.level = if (product.productId <= 50) 0
                           else ((product.productId.toDouble() - 50) / 50 * 100 * 100).roundToInt()

        mBinding.iconImage.setImageDrawable(layerList)
        mMyFilterItemViewModel.getVisibleFlag().set(true)

        updateReplaceFilterButton()
    }

    private fun hideBindingViews() {
        mBinding.itemContainer.visibility = View.GONE
        mBinding.iconImage.visibility = View.GONE
        mBinding.firstButton.visibility = View.GONE
        mBinding.secondButton.visibility = View.GONE
        mBinding.thirdButton.visibility = View.GONE
    }

    private fun getFragmentManagerFragment(): MyFiltersFragment = parentFragment as MyFiltersFragment

    /**
     * A quantity of zero or less hides the replace control and restyles the second button, giving
     * it white text, a red stroke and the replace-filter label; any positive quantity shows both
     * the replace and edit controls.
     */
    private fun updateReplaceFilterButton() {
        if (mMyFilterItemViewModel.getQuantityState().get() <= 0) {
            mMyFilterItemViewModel.getReplaceVisible().set(false)
            mMyFilterItemViewModel.getEditVisible().set(true)
            val colorRes = R.color.color_red
            context?.let {
                mBinding.secondButton.setTextColor(ContextCompat.getColor(it, R.color.color_white))
                mBinding.secondButton.setStrokeColorResource(colorRes)
                mBinding.secondButton.setStrokeColorResource(colorRes)
                mBinding.secondButton.setStrokeColorResource(colorRes)
            }
            mBinding.secondButton.text = getString(R.string.replace_filter)
        } else {
            mMyFilterItemViewModel.getReplaceVisible().set(true)
            mMyFilterItemViewModel.getEditVisible().set(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed to the add-filter navigator before this fragment handles request
        // 200.
        mAddFilterActivityManager.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> {
                // The replace-filter view stays open unless a filter was added
                mOpenReplaceFilter.set(resultCode != Activity.RESULT_OK)
                // Setting the flag to false runs the observer that closes the replace view, and
                // the parent then reloads so the added filter appears.
                if (!mOpenReplaceFilter.get()) getFragmentManagerFragment().loadFilters()
            }
        }
    }

    /**
     * Returning true consumes the back press: an open replace view is closed instead of leaving
     * the screen, and the closing observer restores the tab UI.
     */
    override fun canGoBack(): Boolean {
        context?.let {
            if (mOpenReplaceFilter.get()) {
                mOpenReplaceFilter.set(false)
                EmptyCallbacks.instance.onName("My Filter Tab View")
                return true
            }
        }
        return super.canGoBack()
    }

    companion object {
        /**
         * The key written here must match the one onCreateView reads.
         */
        fun newInstance(addedProduct: InstalledProduct): MyFiltersTabFragment {
            return MyFiltersTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ADDED_PRODUCT", addedProduct)
                }
            }
        }
    }
}
