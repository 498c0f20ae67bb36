package logging

import timber.log.Timber

/** The app's logger, over Timber. */
object AppLogger {
    fun log(message: String) = Timber.d(message)
}
