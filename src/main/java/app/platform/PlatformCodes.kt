/*
 * True only for the two mediation platform ids; every other id gives false.
 */
package app.platform

object PlatformCodes {
    // The mediation platforms (1001, 1002), whose adapters report the network that served the ad.
    @JvmStatic
    fun isCustomCode(platformId: Int): Boolean = platformId == 1001 || platformId == 1002
}
