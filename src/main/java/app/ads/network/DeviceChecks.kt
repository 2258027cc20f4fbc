/*
 * Gives callers one place to reach the device facts and the ad-show switch; each check reads
 * AdShowState again on every call, so nothing is cached here.
 */
package app.ads.network

/**
 * The device and ad-show checks the requests and the ad box consult.
 */
object DeviceChecks {
    @JvmField
    val DeviceInfo: app.ads.network.DeviceInfo = app.ads.network.DeviceInfo

    @JvmField
    val AdShowState: app.ads.network.AdShowState = app.ads.network.AdShowState

    fun isAllowed(): Boolean = app.ads.network.AdShowState.isEnabled

    fun isBlocked(): Boolean = app.ads.network.AdShowState.isBlocked

    fun userInfoValue(): String? = app.ads.network.AdShowState.state()
}
