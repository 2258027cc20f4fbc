package ad.flyweight

import ads.placement.PlatformConfig

/**
 * One ad unit of a slot's waterfall, as the slot manager asks the ad cache for it.
 */
data class AdRequestItem(
    val slotId: Int,
    val platformInfo: PlatformConfig?,
    val platformAdId: String?,
    val modelId: String?
)
