package app.util

/** Small text helpers for built sentences. */
object StringUtils {
    @JvmStatic
    fun startsWithVowel(text: String?): Boolean = !text.isNullOrEmpty() && text[0].lowercaseChar() in "aeiou"

    /** Collapses runs of spaces (left by an empty argument) and trims the ends. */
    @JvmStatic
    fun formatText(text: String): String = text.trim().replace(Regex("\\s+"), " ")
}
