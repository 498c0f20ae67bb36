package app.util

import androidx.databinding.ObservableField

/** The text a bound field holds, empty while it holds none. */
object LiveDataUtils {
    @JvmStatic
    fun getText(field: ObservableField<*>): String = field.get()?.toString() ?: ""
}
