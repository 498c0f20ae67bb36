package logging

import timber.log.Timber

/** The app's one logger, over Timber. */
object AppLogger {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun log(message: String) = Timber.d(message)

    fun error(message: String) = Timber.e(message)
}
