package ad.slot

import ad.flyweight.AdFailure
import ad.flyweight.AdFlyweight2
import ad.flyweight.AdLoadedListener
import ad.flyweight.AdFlyweight as AdSuccess
import app.ads.error.ErrorCode8001
import app.text.StringDecoder
import android.os.Handler
import android.os.Looper
import android.os.Message
import Tracking.Logger.AdLogger

/**
 * 广告事件回调接口
 */
fun interface EventCallback {
    fun onEvent(event: String)
}

/**
 * 广告加载完成回调接口
 */
interface AdStateListener {
    fun onAdLoaded(adFlyweight: AdFlyweight2)
    fun onAdFailed()
}

/**
 * 超时前未收到结果则回调 onTimeout，超时后到达的结果被忽略
 */
abstract class TimeoutAdLoader @JvmOverloads constructor(timeMills: Long = 7000L) : AdStateListener {
    private var resolved = false
    private var cancelled = false

    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (!cancelled) {
                AdLogger.logd(StringDecoder.decode("",
                    ""))
                onTimeout()
            }
            resolved = true
        }
    }.apply {
        sendEmptyMessageDelayed(1, timeMills)
    }

    fun cancel() {
        cancelled = true
        timeoutHandler.removeMessages(1)
    }

    abstract fun showAd(adFlyweight: AdFlyweight2)
    abstract fun onTimeout()

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        AdLogger.logd(StringDecoder.decode("",
            "") + adFlyweight)
        cancel()
        if (!resolved) showAd(adFlyweight)
    }

    override fun onAdFailed() {
        AdLogger.logd(StringDecoder.decode("",
            ""))
        cancel()
        if (!resolved) onTimeout()
    }
}


/**
 * 并行加载回调：只转发第一个成功结果，全部失败时转发一次失败
 */
class ParallelAdCallback(
    private val delegate: AdLoadedListener,
    private val listSize: Int
) : AdLoadedListener {
    private var started = false
    private var count = 0
    override fun onAdLoaded(adFlyweight: AdFlyweight2?) {

        if (adFlyweight is AdSuccess) {
            if (!started) {
                AdLogger.tag(StringDecoder.decode("",
                    ""))
                    .write(StringDecoder.decode("",
                        "") + count + ".")
                delegate.onAdLoaded(adFlyweight)
                started = true
            } else {
                AdLogger.tag(StringDecoder.decode("",
                    ""))
                    .write(StringDecoder.decode("",
                        ""))
            }
        } else {
            count++
            AdLogger.tag(StringDecoder.decode("",
                ""))
                .write(StringDecoder.decode("",
                    "") + count + ",")
            if (count == listSize) {
                AdLogger.tag(StringDecoder.decode("",
                    ""))
                    .write(StringDecoder.decode("",
                        ""))
                delegate.onAdLoaded(AdFailure(ErrorCode8001()))
            }
        }
    }

}
