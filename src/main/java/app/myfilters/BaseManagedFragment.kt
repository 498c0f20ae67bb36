/*
 * Supplies shared services to the app's fragments and default answers to the host's event hooks.
 * In onCreate, a component built from the host activity injects the data, activity, preference,
 * network and launcher managers. The host is then taken as a BaseActivity, and its toolbar manager
 * is kept. Subclasses override only the search, back, permission and navigation hooks they handle;
 * every default returns false, so the host treats the event as unhandled.
 */
package app.myfilters

import android.os.Bundle
import android.os.StrictMode
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.callback.SearchCallback
import app.di.RequestPipeline
import app.managers.ActivityLauncher
import app.manager.ActivityManager
import managers.AndroidNetworkManager
import app.manager.DataManager
import app.managers.ToolbarManager
import app.modules.ActivityTask
import app.modules.ContextTask
import app.modules.FragmentCallbackTask
import prefs.SharedPrefManager
import app.utils.ContextUtils
import com.obvevex.spriteshowers.activities.BaseActivity
import javax.inject.Inject
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Base for managed fragments. Every permission, back, search and navigation hook returns false here, so a
 * subclass handles only the events it overrides.
 */
open class BaseManagedFragment : Fragment(), SearchCallback {

    /**
     * Set by injectDependencies during onCreate; reading any injected field before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDataManager: DataManager

    @Inject
    lateinit var mActivityManager: ActivityManager

    @Inject
    lateinit var mSharedPrefManager: SharedPrefManager

    @Inject
    lateinit var mAndroidNetworkManager: AndroidNetworkManager

    @Inject
    lateinit var mActivityLauncher: ActivityLauncher

    /**
     * Set in onCreate; the cast there fails unless the host activity is a BaseActivity.
     */
    lateinit var mBaseActivity: BaseActivity
    lateinit var mToolbarManager: ToolbarManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the cast and toolbar lookup, so the injected managers are ready
        // for any subclass code that runs after super.onCreate returns.
        injectDependencies()

        mBaseActivity = activity as BaseActivity

        mToolbarManager = mBaseActivity.toolbarManager

        // Replaces the process-wide VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    open fun canGoBack(): Boolean {
        return false
    }

    open fun resetState() {}
    open fun onPermissionDenied(requestCode: Int): Boolean {
        return false
    }

    open fun onPermissionGranted(requestCode: Int): Boolean {
        return false
    }

    override fun onSearchCollapse(): Boolean {
        return false
    }

    override fun onSearchQuery(searching: ObservableBoolean, searchText: ObservableField<*>): Boolean {
        return false
    }
    override fun onSearchRequest(searching: ObservableBoolean): Boolean {
        return false
    }
    override fun onSearchTextChange(searchText: ObservableField<*>): Boolean {
        return false
    }
    override fun onSearchTextSubmit(searchText: ObservableField<*>): Boolean {
        return false
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }

    // Builds the dependency component for the host activity and injects this fragment
    private fun injectDependencies() {
        // With no host activity nothing is injected, and the injected fields stay uninitialized.
        activity?.let { activity ->
            RequestPipeline.builder()
                    .activityTask(ActivityTask(activity))
                    .contextTask(ContextTask(ContextUtils.from(activity)))
                    .fragmentCallbackTask(FragmentCallbackTask(this))
                    .build()
                    .inject(this)
        }
    }
}
