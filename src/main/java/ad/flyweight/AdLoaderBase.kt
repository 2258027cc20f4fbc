package ad.flyweight

import Tracking.Logger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.base.CacheManager
import app.base.SdkContext
import app.text.StringDecoder

abstract class AdLoaderBase {
    var started = false
        private set
    val isStarted: Boolean
        get() = started
    var preloaded = false
        private set

    open fun onShow() {

    }

    open fun createAd(adInfo: AdRequest): AdFlyweight2? {
        return when (adInfo.modelId) {
            100 -> createAdType100(adInfo)
            200 -> createAdType200(adInfo)
            300 -> createAdType300(adInfo)
            400 -> createAdType400(adInfo)
            500 -> createAdType500(adInfo)
            600 -> createAdType600(adInfo)
            else -> {
                null
            }
        }
    }

    abstract val adType : Int

    fun getAdKey() : String ?{
        return CacheManager.getLazy().getStrategyFor(adType)
    }

    @get:JvmName("adKeyValue")
    val adKey: String?
        get() = getAdKey()

    abstract fun createAdType100(adInfo: AdRequest): AdFlyweight2
    abstract fun createAdType200(adInfo: AdRequest): AdFlyweight2
    abstract fun createAdType300(adInfo: AdRequest): AdFlyweight2
    abstract fun createAdType400(adInfo: AdRequest): AdFlyweight2
    abstract fun createAdType500(adInfo: AdRequest): AdFlyweight2
    abstract fun createAdType600(adInfo: AdRequest): AdFlyweight2
    open fun createAdType350(adInfo: AdRequest): AdFlyweight2? = null
    open fun createAdType550(adInfo: AdRequest): AdFlyweight2? = null
    open fun createAdType700(adInfo: AdRequest): AdFlyweight2? = null
    abstract fun createSpareAd1(adInfo: AdRequest): AdFlyweight2
    open fun createSpareAd2(adInfo: AdRequest): AdFlyweight2? = null

    abstract fun onLoad(context: Context)
    open fun preload(context: Context) {}


    fun initialize(context: Context) = requestAd(context)

    fun requestAd(context: Context){
        Logger.AdLogger.tag(StringDecoder.decode("", ""))
            .write(StringDecoder.decode("", "") +
                    this::class.java.javaClass.simpleName +
                    StringDecoder.decode("", ""))

        if (!preloaded) {
            if (shouldRunOnMain()) {
                Handler(Looper.getMainLooper()).post {
                    val start = SystemClock.elapsedRealtime()
                    preload(context)
                    Logger.AdLogger.tag(StringDecoder.decode("", ""))
                        .write(StringDecoder.decode("", "") + adType +
                                StringDecoder.decode("", "") +
                                (SystemClock.elapsedRealtime() - start) +
                                StringDecoder.decode("", ""))
                }
            } else {
                val start = SystemClock.elapsedRealtime()
                preload(context)
                Logger.AdLogger.tag(StringDecoder.decode("", ""))
                    .write(StringDecoder.decode("", "") + adType +
                            StringDecoder.decode("", "") +
                            (SystemClock.elapsedRealtime() - start) +
                            StringDecoder.decode("", ""))
            }
            preloaded = true
        }
        if (!started && SdkContext.instance.getConfig().clusterConfig.isEnabled) {
            if (shouldRunOnMain()) {
                Handler(Looper.getMainLooper()).post {
                    val start = SystemClock.elapsedRealtime()
                    onLoad(context)
                    Logger.AdLogger.tag(StringDecoder.decode("", ""))
                        .write(StringDecoder.decode("", "") + adType +
                                StringDecoder.decode("", "") +
                                (SystemClock.elapsedRealtime() - start) +
                                StringDecoder.decode("", ""))
                }
            } else {
                val start = SystemClock.elapsedRealtime()
                onLoad(context)
                val print = Thread.currentThread() == Looper.getMainLooper().thread
                Logger.AdLogger.tag(StringDecoder.decode("", ""))
                    .write(StringDecoder.decode("", "") + adType +
                            StringDecoder.decode("", "") +
                            Thread.currentThread() +
                            StringDecoder.decode("", "") +
                            (SystemClock.elapsedRealtime() - start) +
                            StringDecoder.decode("", ""))
            }
            started = true
        }
    }


    open fun shouldRunOnMain(): Boolean = false

}
