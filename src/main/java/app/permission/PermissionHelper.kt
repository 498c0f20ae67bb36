/*
 * Requests runtime permissions through a headless PermissionFragment and reports the outcome over
 * a shared flow. The fragment is found or added once under the class tag, then cached by a
 * provider. requestPermissions runs inside the activity's coroutine scope: it sends known results
 * into a fresh flow, hands permissions the fragment has not seen yet to the fragment, and collects
 * results until an end marker arrives. At that point it calls the callback with whether no
 * collected result was denied.
 */
package app.permission

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PermissionHelper(activity: FragmentActivity) {
    private var pendingRequests: ArrayList<String> = ArrayList()
    /**
     * Results build up across requests and are emptied only when a result with mask 0 arrives.
     */
    var permissionResults: ArrayList<PermissionResult> = ArrayList()
        private set
    /**
     * Replaced on every request; the fragment keeps whichever flow it was given in addPermission.
     */
    var channel: MutableSharedFlow<PermissionResult> = MutableSharedFlow()
    private val fragmentProvider: FragmentProvider<PermissionFragment>
    /**
     * Stays null unless the activity is itself a CoroutineScope, and then requestPermissions does
     * nothing and never calls its callback.
     */
    private var scope: CoroutineScope? = null

    private fun createFragmentProvider(fragmentManager: FragmentManager): FragmentProvider<PermissionFragment> {
        return object : FragmentProvider<PermissionFragment> {
            private var cachedFragment: PermissionFragment? = null
            /**
             * Synchronized so that two first calls cannot both add a fragment.
             */
            @Synchronized
            override fun get(): PermissionFragment {
                if (cachedFragment == null) {
                    cachedFragment = findOrAddFragment(fragmentManager)
                }
                return cachedFragment!!
            }
        }
    }

    init {
        val fragmentManager = activity.supportFragmentManager

        fragmentProvider = createFragmentProvider(fragmentManager)
        pendingRequests = ArrayList()
        permissionResults = ArrayList()
        channel = MutableSharedFlow()
        if (activity is CoroutineScope) {
            scope = activity as CoroutineScope
        }
    }

    fun findFragment(fragmentManager: FragmentManager): PermissionFragment? {
        return fragmentManager.findFragmentByTag(TAG) as PermissionFragment?
    }

    private fun findOrAddFragment(fragmentManager: FragmentManager): PermissionFragment? {
        var fragment = findFragment(fragmentManager)
        if (fragment == null) {
            fragment = PermissionFragment()
            // commitNow makes the fragment attached before the first call to get returns, so later
            // findFragmentByTag calls see it.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        }
        return fragment
    }

    fun isGranted(permission: String): Boolean {
        // Since isRuntimePermissionSupported always returns true, the answer always comes from the
        // fragment.
        return !isRuntimePermissionSupported() || fragmentProvider.get().isGranted(permission)
    }

    fun isRuntimePermissionSupported(): Boolean {
        return true
    }

    fun isRevoked(permission: String): Boolean {
        return isRuntimePermissionSupported() && fragmentProvider.get().isRevoked(permission)
    }

    fun requestPermissions(permissions: Array<String>, callback: (grantedAll: Boolean) -> Unit) {
        scope?.launch {
            // Each request gets a fresh flow that replays one slot per permission plus two: three
            // permissions give 5. The collector below starts after processPermissions has sent.
            channel =
                MutableSharedFlow(replay = permissions.size + 2)
            processPermissions(*permissions)
            // Collecting a SharedFlow never completes, so this coroutine is cancelled once the
            // callback has run.
            channel.collect { result ->
                Log.e(getTag(), "收到权限: ${result.name} mask=${result.mask}")
                // mask 0 clears the collected results, -1 records one result, 1 marks the end
                when (result.mask) {
                    0 -> permissionResults.clear()
                    1 -> {
                        // An empty result list counts as all granted, so the callback gets true.
                        val denied = permissionResults.filter { !it.granted }
                        if (denied.isEmpty()) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                        cancel()
                    }
                    -1 -> {
                        permissionResults.add(result)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Emits directly for permissions the fragment reports as granted or revoked. Any permission
     * without an existing fragment entry is registered with the current channel and queued. A
     * permission the fragment already tracks is not queued a second time.
     */
    private suspend fun processPermissions(vararg permissions: String) {
        val requestPermission = ArrayList<String>()
        for (permission in permissions) {
            fragmentProvider.get().log("Requesting permission $permission")
            if (isGranted(permission)) {
                fragmentProvider.get().log(" permission $permission is Granted")
                channel.emit(PermissionResult(permission, true, false))
            }
            // A permission can match both checks and emit two results.
            if (isRevoked(permission)) {
                fragmentProvider.get().log(" permission $permission is Revoked")
                channel.emit(PermissionResult(permission, false, false))
            }
            val existingRequest = fragmentProvider.get().findPermission(permission)
            if (existingRequest == null) {
                requestPermission.add(permission)
                fragmentProvider.get().addPermission(permission, channel)
            }
        }
        if (requestPermission.isNotEmpty()) {
            releasePermissions(requestPermission.toTypedArray())
        } else {
            // With nothing to ask the fragment for, this end marker is the only thing that ends
            // the collector.
            val result = PermissionResult("End", false)
            result.mask = 1
            channel.emit(result)
        }
    }

    fun releasePermissions(permissions: Array<String>?) {
        // Throws if permissions is null.
        fragmentProvider.get().releasePermissions(permissions!!)
    }

    interface FragmentProvider<V> {
        fun get(): V
    }

    companion object {

        private val TAG: String = PermissionHelper::class.java.simpleName

        private val lock = Any()
        fun getTag(): String {
            return TAG
        }
    }
}
