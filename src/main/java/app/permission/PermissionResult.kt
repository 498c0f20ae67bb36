package app.permission

/**
 * One answer of a permission request. mask -1 is a result to collect, 0 clears the collected
 * results, 1 ends the request.
 */
class PermissionResult(val name: String, val granted: Boolean, val shouldShowRationale: Boolean = false) {
    var mask: Int = -1
}
