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

    // The result report in the forms callers write it (the default-argument call of reportResult).
    object TaskDefaults {
        @JvmStatic
        fun dispatchTask(manager: ServerTaskManager, isSucceeded: Boolean, isCompeted: Boolean = true) =
            manager.reportResult(isSucceeded, isCompeted)

        @JvmStatic
        fun applyDefaults(manager: ServerTaskManager, isSucceeded: Boolean) = manager.reportResult(isSucceeded)
    }
}
