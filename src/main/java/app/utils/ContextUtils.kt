package app.utils

import android.content.Context
import android.app.Activity

/** The application context of a screen, for the managers that outlive it. */
object ContextUtils {
    fun from(activity: Activity): Context = activity.applicationContext
}
