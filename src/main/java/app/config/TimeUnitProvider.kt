package app.config

import java.util.concurrent.TimeUnit

/** The unit of the network timeouts (WarrantyApiClient sets 60 of it). */
object TimeUnitProvider {
    fun unit(): TimeUnit = TimeUnit.SECONDS
}
