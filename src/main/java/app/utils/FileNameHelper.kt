package app.utils

import java.io.File

/** A file's name without its extension. */
object FileNameHelper {
    @JvmStatic
    fun getBaseName(file: File): String = file.nameWithoutExtension
}
