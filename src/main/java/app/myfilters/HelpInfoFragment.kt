/*
 * Shows help pages in a WebView and keeps the toolbar title, progress flags and back behaviour in
 * step with the current page. onCreateView wires a HelpWebViewClient to this fragment as its
 * callback and wraps that client in a WebViewState view model. The page-start, URL and title
 * callbacks then record each URL in pageRequest and set the flags. updateHelpState sets loading to
 * true once the user leaves the help home URL, and handleBack reads that flag to send the user
 * back home. The current URL and title are saved with the instance state and restored on
 * recreation.
 */
package app.myfilters

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.listeners.WebViewCallback
import app.databinding.AbstractHelpInfoBinding
import app.managers.WebViewController
import app.presentation.EmptyCallbacks
import app.presentation.HelpWebViewClient
import app.ui.presenter.WebViewState
import app.util.LiveDataUtils
import com.obvevex.spriteshowers.R

class HelpInfoFragment : BaseManagedFragment(), WebViewCallback {

    /**
     * All three are set in onCreateView; any callback that reaches them earlier throws.
     */
    lateinit var mViewModel: WebViewState
    lateinit var mBinding: AbstractHelpInfoBinding
    lateinit var mWebViewManager: WebViewController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_info, container, false)
        mWebViewManager = HelpWebViewClient(activity as AppCompatActivity, mActivityManager, mToolbarManager, mBinding.helpInfoWeb, mBinding.flFullScreen, this)

        mViewModel = WebViewState(mWebViewManager)

        var url = getString(R.string.help_info_url)

        // The saved page is restored when the fragment is recreated (a fragment is never resumed
        // in onCreateView). Otherwise the help home URL is loaded.
        if (savedInstanceState != null && isAdded) {
            // Throws if a saved state lacks this key, which onSaveInstanceState always writes.
            url = savedInstanceState.getString("CURRENT_URL")!!
            val title = savedInstanceState.getString("CURRENT_TITLE") ?: getString(R.string.help_info)
            mToolbarManager.onTitleChanged(title)
        }

        mViewModel.url = requireContext().getString(R.string.app_name) + " v1.0.29"

        mViewModel.pageRequest.set(url)
        mBinding.setViewModel(mViewModel)
        mWebViewManager.openUrl(url)

        return mBinding.root
    }


    /**
     * Returns false, leaving the event unhandled, while the help home URL is showing. Otherwise,
     * with force the event is consumed without navigating. Without force it is consumed, and home
     * is reopened, only while loading is true, as after updateHelpState saw a non-home URL.
     */
    override fun handleBack(force: Boolean): Boolean {

        return if (LiveDataUtils.getText(mViewModel.pageRequest) == mActivityManager.getString(R.string.help_info_url)) {
            false
        } else if (force || mViewModel.loading.get()) {

            if (!force) {
                mWebViewManager.openUrl(mActivityManager.getString(R.string.help_info_url))
            }
            EmptyCallbacks.instance.onName("Help & Info Tab View")
            true
        } else {
            false
        }
    }


    override fun canGoBack(): Boolean {
        return mWebViewManager.handleBack()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        if (context != null) {

            // The progress and loading flags and the toolbar title are recomputed from the current
            // page; the item is always reported as handled.
            updateHelpState(LiveDataUtils.getText(mViewModel.pageRequest))
            mToolbarManager.onTitleChanged(mWebViewManager.pageTitle)
            mViewModel.pageRequest.set(LiveDataUtils.getText(mViewModel.pageRequest))
        }

        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

        mViewModel.pageRequest.set(url)

	    if (isAdded && isResumed) {

		    if (url == mActivityManager.getString(R.string.help_info_url)) {

			    mViewModel.showProgress.set(true)
		    }


		    // The home URL gets the help title; any other URL clears the title until
		    // onPageTitleChanged supplies one.
		    val help = if (url == getString(R.string.help_info_url)) getString(R.string.help_info) else ""

		    mToolbarManager.onTitleChanged(help)
        }
    }

    override fun onUrlChanged(view: WebView, url: String, isNewMainFrame: Boolean): Boolean {

	    if (isAdded && isResumed) {

		    updateHelpState(url)
	    }

        mViewModel.pageRequest.set(url)

        if (url == mActivityManager.getString(R.string.help_info_url)) {

            mViewModel.showProgress.set(true)
        } else {
	        mViewModel.showProgress.set(false)
        }

        // True only while the fragment is attached and resumed, so the answer depends on the
        // lifecycle, not on the URL.
        return isAdded && isResumed
    }

    override fun onPageTitleChanged(view: WebView, url: String?) {

        mViewModel.pageRequest.set(url)

        if (url == mActivityManager.getString(R.string.help_info_url)) {

            mViewModel.showProgress.set(true)
        }

        if (isAdded && isResumed) {

            var newTitle: String?

            val title = view.title

            // Two known page titles are swapped for the app's toolbar strings; any other title is
            // shown as the page reports it.
            newTitle = when (title) {
                activity?.applicationContext?.getString(R.string.help_and_info) -> getString(R.string.help_info)
                activity?.applicationContext?.getString(R.string.help_and_instruction) -> getString(R.string.help_instruction)
                else -> view.title
            }

            mToolbarManager.onTitleChanged(newTitle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These are the keys onCreateView reads back when a saved state is present.
        outState.putString("CURRENT_URL", LiveDataUtils.getText(mViewModel.pageRequest))
        outState.putString("CURRENT_TITLE", mWebViewManager.pageTitle)
    }

    fun updateHelpState(url: String?) {

        if (context != null) {

            val isHelp = url == getString(R.string.help_info_url)

            if (isHelp) {

                mViewModel.showProgress.set(true)
                // On the home URL loading is cleared so handleBack declines the event; on any
                // other URL it is set so a back press returns home.
                mViewModel.loading.set(false)
            } else {

                mViewModel.showProgress.set(false)
                mViewModel.loading.set(true)

                mToolbarManager.onNavigationChanged(true, false)
            }
        }
    }

    companion object Factory {
        fun newInstance(): HelpInfoFragment {

            val fragment = HelpInfoFragment()

            val bundle = Bundle()

            fragment.arguments = bundle

            return fragment
        }
    }
}
