/*
 * A plain value holder with no logic. Every property is open and returns a constant, so a subclass
 * overrides only the values it has and the rest stay empty.
 */
package app.base

/**
 * The app's and device's identity as the ad platforms ask for it, and the global ad switch.
 * Defaults are empty strings, no granted permissions and ads switched on; the app supplies the
 * values it has by overriding them (ClusterConfig.Builder.withClientInfo).
 */
open class ClientInfo {
    open val appId: String = ""
    open val appKey: String = ""
    open val key: String = ""
    open val channelId: String = ""
    open val versionName: String = ""
    open val userId: String = ""
    open val publisherDid: String = ""
    open val imei: String = ""
    open val oaid: String = ""
    open val devImei: String = ""
    open val devOaid: String = ""
    open val androidId: String = ""
    open val macAddress: String = ""
    open val permissionsGranted: Boolean = false
    /**
     * Ads stay on unless a subclass returns false.
     */
    open val isEnabled: Boolean = true
}
