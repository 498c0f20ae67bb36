package utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the forms show them (US long dates, e.g. "January 5, 2024") and as the server takes them. */
object DateUtils {
    @JvmStatic
    fun parseDate(text: String): Date? = try {
        DateFormat.getDateInstance(DateFormat.LONG, Locale.US).parse(text)
    } catch (e: ParseException) {
        null
    }

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}

fun String.toDate(): Date? = DateUtils.parseDate(this)
