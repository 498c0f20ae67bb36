package app.util

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Puts each entry of a map into an intent as an extra of the value's own type. */
object IntentExtras {
    @JvmStatic
    fun putExtras(intent: Intent, maps: Map<*, *>) {
        for ((key, value) in maps) {
            val name = key.toString()
            when (value) {
                is String -> intent.putExtra(name, value)
                is Int -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
            }
        }
    }
}
