/*
 * A fragment without a view that asks for permissions and sends each answer to a waiting flow.
 * Callers register a flow per permission with addPermission, can look it up with findPermission,
 * then call releasePermissions to start the request. onRequestPermissionsResult ignores other
 * request codes, removes each answered permission from the map and emits its result, then sends
 * each distinct flow one end marker (mask 1).
 */
package app.permission

import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow

/** A fragment without a view that asks for permissions and sends each answer to its request's flow. */
class PermissionFragment : Fragment() {
    private val requests = HashMap<String, MutableSharedFlow<PermissionResult>>()

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    fun isRevoked(permission: String): Boolean =
        requireContext().packageManager.isPermissionRevokedByPolicy(permission, requireContext().packageName)

    fun log(message: String) {
        Log.d(PermissionHelper.getTag(), message)
    }

    fun findPermission(permission: String): MutableSharedFlow<PermissionResult>? = requests[permission]

    fun addPermission(permission: String, flow: MutableSharedFlow<PermissionResult>) {
        requests[permission] = flow
    }

    fun releasePermissions(permissions: Array<String>) {
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // A LinkedHashSet keeps each flow once even when it waits on several permissions, so it
        // gets one end marker, in first-answered order.
        val flows = LinkedHashSet<MutableSharedFlow<PermissionResult>>()
        permissions.forEachIndexed { i, permission ->
            val flow = requests.remove(permission) ?: return@forEachIndexed
            // A missing grant entry counts as denied; with permissions [A, B] and grantResults
            // [GRANTED], A is granted and B denied.
            val granted = i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
            // tryEmit does not suspend; whether the value is kept depends on the buffer and
            // collectors of the flow its creator made.
            flow.tryEmit(PermissionResult(permission, granted, shouldShowRequestPermissionRationale(permission)))
            flows.add(flow)
        }
        flows.forEach { it.tryEmit(PermissionResult("End", false).apply { mask = 1 }) }
    }

    companion object {
        private const val REQUEST_CODE = 42
    }
}
