package app.ads.bidding

import app.ad.AdEvent

interface ServerTaskManager {

    val scale: Float

    val isFinished: Boolean

    fun submitTask(taskPosition: String, serverTaskParams: AdEvent? = null)

    fun reportResult(
        isSucceeded: Boolean,
        isCompeted: Boolean = true,
        serverTaskParams: AdEvent? = null
    )
}
