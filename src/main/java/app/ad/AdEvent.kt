package app.ad

// ================== 模型对象 ==================
data class AdEvent(
    val uuid: String?,
    val slotId: Int?,
    val platformId: Int?,
    val adId: String?,
    val price: Long?,
    val adActivityTime: Long?
)

// An impression record built with the names some callers give its fields
fun AdEvent(
    uuid: String?,
    slotId: Int?,
    platformId: Int?,
    taskName: String?,
    revenue: Long,
    timestamp: Long
): AdEvent = AdEvent(uuid = uuid, slotId = slotId, platformId = platformId, adId = taskName, price = revenue, adActivityTime = timestamp)
