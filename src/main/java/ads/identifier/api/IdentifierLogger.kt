/*
 * Hands each message to the ad logger as its toString, with null kept as null.
 */
package ads.identifier.api

import Tracking.Logger

/**
 * Logs the identifier providers' steps and failures.
 */
object IdentifierLogger {
    fun log(message: Any?) {
        Logger.AdLogger.log(message?.toString())
    }
}
