package app.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.text.StringDecoder
import Tracking.Logger

abstract class DeferredAdTask {
    private var started = false
    private var initialized = false

    fun launch(ctx: Context) {
        // Init
        if (!initialized) {
            val t0 = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post { onInit(ctx) }
            Logger.AdLogger.d(logTag
                + StringDecoder.decode("",
                    "")
                + (SystemClock.elapsedRealtime() - t0)
                + StringDecoder.decode("", ""))
            initialized = true
        }
        // Start
        if (!started && isEnabled) {
            val t0 = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post { start(ctx) }
            Logger.AdLogger.d(logTag
                + StringDecoder.decode("",
                    "")
                + (SystemClock.elapsedRealtime() - t0)
                + StringDecoder.decode("", ""))
            started = true
        }
    }

    fun isDelayedInitDone(): Boolean = initialized && started

    fun startInit(ctx: Context) = launch(ctx)

    protected val isStarted: Boolean
        get() = started
    protected val isInitialized: Boolean
        get() = initialized
    protected open fun onInit(ctx: Context) {}  // Init: 在UI线程执行

    protected val isEnabled: Boolean
        get() = SdkContext.config.clusterConfig.isEnabled
    protected val placementKey: String?
        get() = CacheManager.getInstance().getStrategyFor(this.getAdType())

    protected abstract fun getAdType(): Int
    protected abstract val logTag: String
    protected abstract fun start(ctx: Context)
}
