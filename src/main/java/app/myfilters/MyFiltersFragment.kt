/*
 * Shows one pager page for each installed product. The products come from FilterOrderPresenter,
 * and the page list is rebuilt each time the returned LiveData emits. onCreateView must run first,
 * because it builds the binding, the adapter over the shared filters list and the presenter that
 * later calls use. onResume calls loadFilters while the presenter is enabled. Each emission
 * refills filters, hands the list to the adapter and restores the pager position. currentItem,
 * currentSize and initialize keep that position across pause and saved state, so a reload can jump
 * to pages added since the last one.
 */
package app.myfilters

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.DbCallback
import app.databinding.AbstractOnboardingBinding
import logging.AppLogger
import app.presentation.ActivityNavigator
import app.presentation.EmptyCallbacks
import app.product.InstalledProduct
import app.ui.list.FragmentUpdatablePagerAdapter
import app.ui.pager.PagerUtils
import app.ui.presenter.FilterOrderPresenter
import com.obvevex.spriteshowers.R
import com.obvevex.spriteshowers.activities.MainActivity

class MyFiltersFragment : BaseManagedFragment() {

    private lateinit var binding: AbstractOnboardingBinding
    private lateinit var viewModel: FilterOrderPresenter
    private lateinit var addFilterManager: ActivityNavigator
    private lateinit var adapter: FragmentUpdatablePagerAdapter

    /**
     * The same list is given to the adapter in onCreateView, and canGoBack indexes it by the
     * pager's current position.
     */
    private val filters: ArrayList<BaseManagedFragment> = arrayListOf()

    private var currentItem: Int = 0
    /**
     * -1 means no non-empty list has been shown yet, and that keeps the scroll-to-new jump in
     * populateFilters from firing.
     */
    private var currentSize = -1
    private var initialize: Boolean = false
    /**
     * Kept so that a later load can detach this fragment's observers from the previous LiveData.
     */
    private var filtersData: LiveData<Any?>? = null

    companion object {
        @JvmField val FACTORY = Factory()
    }
    class Factory {
        fun newInstance(): MyFiltersFragment {
            val fragment = MyFiltersFragment()

            fragment.arguments = Bundle()

            return fragment
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mBaseActivity.requestNotificationPermission()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // saved instance state, fetch
        currentItem = savedInstanceState?.getInt("CURRENT_ITEM") ?: 0
        currentSize = savedInstanceState?.getInt("CURRENT_SIZE") ?: -1
        // Without saved state this yields true, not the field default of false, so on a first load
        // only currentSize being -1 blocks the jump to new pages.
        initialize = savedInstanceState?.getBoolean("INITIALIZE") ?: true
    }

    override fun canGoBack(): Boolean {
        // Back handling is passed to the page fragment under the pager's current position.
        if (filters.isNotEmpty()) return filters[binding.viewPager.currentItem].canGoBack()
        return super.canGoBack()
    }

    override fun onPermissionDenied(requestCode: Int): Boolean {
        // Only on API 33 and above, where POST_NOTIFICATIONS exists. The result is never consumed,
        // because false is always returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && requestCode == 201) {
            mActivityManager.showPositiveDialog(
                R.string.app_name,
                mActivityManager.getString(R.string.dialog_notification_permission_denied),
                R.string.mdtp_ok,
                false
            ) {
                openNotificationSettings()
            }
        }

        return false
    }

    private fun openNotificationSettings() {
        // If a rationale should still be shown, the permission is requested again; otherwise the
        // app's notification settings screen is opened.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mBaseActivity, Manifest.permission.POST_NOTIFICATIONS)) {
            mBaseActivity.requestNotificationPermission()
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mBaseActivity.packageName)
            startActivity(intent)
        }
    }

    fun loadFilters() {
        EmptyCallbacks.instance.onName("My Filter Tab View")
        viewModel.loadFilters(object : DbCallback<Any> {
            override fun onSuccess(response: Any) {
                // The presenter result is cast to LiveData, and each emitted value is then treated
                // as a nullable list of InstalledProduct.
                observe(response as LiveData<Any?>)
            }

            override fun onError(error: Throwable) {
                AppLogger.error("Retrieve MyFilters Error : " + error.message)
            }

            fun observe(response: LiveData<Any?>) {
                // Only the latest load is observed; the one before stops filling the pages.
                filtersData?.removeObservers(this@MyFiltersFragment)
                filtersData = response
                response.observe(this@MyFiltersFragment, Observer {
                    populateFilters(it as List<InstalledProduct>?)
                })
            }

            fun populateFilters(products: List<InstalledProduct>?) {
                // Cleared before the null check, so a null emission empties filters without
                // touching the adapter or the bars.
                filters.clear()

                if (products == null) return

                // An empty list swaps the button bar for the navigation bar and leaves the
                // adapter, currentSize and initialize unchanged.
                if (products.isEmpty()) {
                    binding.buttonBar.visibility = View.GONE
                    binding.navigationBar.visibility = View.VISIBLE
                } else {
                    products.forEach { filters.add(MyFiltersTabFragment.newInstance(it)) }

                    // coming back, scroll to new
                    if (initialize && currentSize > -1 && filters.size > currentSize) {
                        // For example, 3 products were shown (currentSize 3) and the user comes
                        // back to 4: 4 > 3, so currentItem becomes 4, one past the last index,
                        // aiming at the newest page at the end.
                        currentItem = filters.size
                    }

                    adapter.setFragments(filters)

                    binding.viewPager.setCurrentItem(currentItem)
                    // The indicator is bound again after the pager has its new pages and position.
                    binding.pageIndicator.setViewPager(binding.viewPager)

                    binding.navigationBar.visibility = View.GONE
                    binding.buttonBar.visibility = View.VISIBLE

                    // Recorded only for a non-empty list, and compared against the next emission's
                    // size.
                    currentSize = filters.size
                    initialize = true
                }
            }
        })
    }

    fun setLoading(isLoading: Boolean) {
        // onResume reads this flag before it reloads the filters.
        viewModel.setEnabled(isLoading)
    }

    fun setIndicatorVisibility(visibility: Int) {
        binding.pageIndicator.visibility = visibility
    }

    fun setSwipeEnabled(enabled: Boolean) {
        // Swiping is toggled both for this pager and for the host; the cast throws if the host is
        // not MainActivity.
        binding.viewPager.isUserInputEnabled = enabled
        (activity as MainActivity).apply { setPagingEnabled(enabled) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_filters, container, false)

        // The presenter built below takes addFilterManager, so this needs an attached activity.
        activity?.let { addFilterManager = ActivityNavigator(it) }

        adapter = FragmentUpdatablePagerAdapter(this, filters)

        binding.viewPager.adapter = adapter

        binding.viewPager.apply {
            PagerUtils.configureLayout(binding.viewPager)
            PagerUtils.configureTransformer(binding.viewPager)
        }

        viewModel = FilterOrderPresenter(
            mActivityManager, mSharedPrefManager, mDataManager, addFilterManager
        )
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Saved on pause so that the loadFilters run from onResume returns to the same page.
        currentItem = binding.viewPager.currentItem
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isEnabled()) {
            loadFilters()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with (outState) {
            // These keys are the ones read back in onViewStateRestored.
            putInt("CURRENT_ITEM", binding.viewPager.currentItem)
            putInt("CURRENT_SIZE", currentSize)
            putBoolean("INITIALIZE", initialize)
        }
    }

}
