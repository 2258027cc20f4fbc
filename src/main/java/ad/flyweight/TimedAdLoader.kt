package ad.flyweight

import app.ads.error.BaseError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Tracking.Logger.AdLogger
import app.text.ObfuscatedStrings

/**
 * 在限定时间内没有收到回调时按超时错误（408）处理的广告监听
 */
abstract class TimedAdLoader @JvmOverloads constructor(timeMills: Long = 5000) :
        AdEventListener {
    private val logTag = ObfuscatedStrings.decode("",
            "")
    private val timeoutJob = GlobalScope.launch(context = Dispatchers.Main, start = CoroutineStart.LAZY) {
        delay(timeMills)
        if (!cancelled) {
            AdLogger.forTag(logTag).log(ObfuscatedStrings.decode("",
                    ""))
            handleError(BaseError(408, ObfuscatedStrings.decode("",
                    "")))
        }
        timedOut = true
    }
    private var timedOut = false
    private var cancelled = false

    init {
        //处理加载超时
        timeoutJob.start()
    }

    fun cancelTimeout() {
        cancelled = true
        if (timeoutJob.isActive) {
            timeoutJob.cancel()
        }
    }

    abstract fun handleClose()
    abstract fun handleError(adError: BaseError)

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: BaseError) {
        AdLogger.forTag(logTag).log(ObfuscatedStrings.decode("",
                "") + adError)
        cancelTimeout()
        if (!timedOut) {
            handleError(adError)
        }
    }

    override fun onAdClicked() {
        AdLogger.forTag(logTag).log(ObfuscatedStrings.decode("",
                ""))
        cancelTimeout()
        if (!timedOut) {
            handleClose()
        }
    }
}
