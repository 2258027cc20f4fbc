package ads.container

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.error.BaseError
import app.ads.manager.AppRuntime
import app.ads.network.DeviceChecks
import Tracking.Logger.AdLogger
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.remoteconfig.RemoteConfigManager
import app.text.ObfuscatedStrings
import app.tracking.EventTracker

class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrRes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrRes, defStyleAttr), AdEventListener {

    var page: String = ""


    private val handler = Handler(HandlerCallback())
    private var loadedAd: AdFlyweight2? = null

    private var active = true

    private inner class HandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what != MSG_LOAD_AD) {
                return false
            }

            // 现有广告可用时直接展示不做加载
            if (loadedAd == null || loadedAd?.status != 2) {
                AdLogger.log(
                    ObfuscatedStrings.decode("", "")
                )
                EventTracker.trackAdRequest(
                    page + ObfuscatedStrings.decode("", "")
                )
                AdSlotManager.getInstanceLazy().requestAds(
                    1020,
                    listener = object : AdStateListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                            EventTracker.trackAdLoaded(
                                page + ObfuscatedStrings.decode("", "")
                            )
                            loadedAd = adFlyweight
                            AdLogger.log(
                                ObfuscatedStrings.decode("", "") + active
                            )
                            if (!handler.hasMessages(
                                    MSG_LOAD_AD
                                ) && active
                            ) {
                                AdLogger.log(
                                    ObfuscatedStrings.decode("", "")
                                )
                                EventTracker.trackAdLoaded(
                                    page
                                            + ObfuscatedStrings.decode("", "")
                                )
                                adFlyweight.show(
                                    context as Activity,
                                    this@AdContainerView,
                                    this@AdContainerView
                                )
                            }
                        }

                        override fun onAdFailed() {
                        }
                    }
                )
                return false
            }

            AdLogger.log(
                ObfuscatedStrings.decode("", "")
            )
            loadedAd?.show(
                context as Activity,
                this@AdContainerView,
                this@AdContainerView
            )
            return false
        }
    }

    public override fun onAdShown() {
        EventTracker.trackAdEvent(page + ObfuscatedStrings.decode("", ""))
    }

    public override fun onAdFailed(adError: BaseError) {
        EventTracker.trackAdEvent(page + ObfuscatedStrings.decode("", "")
        )
    }

    public override fun onAdClicked() {
        EventTracker.trackAdEvent(page + ObfuscatedStrings.decode("", ""))
        val count = PrefsHolder.store.getInt(SHOW_COUNT_KEY, 0)
        val lastTs = PrefsHolder.store.getLong(LAST_SHOW_TIME_KEY, 0L)
        val now = System.currentTimeMillis()
        val newCount = if (startOfDay(lastTs) >= startOfDay(now)) count + 1 else 1
        PrefsHolder.store.putInt(SHOW_COUNT_KEY, newCount)
        PrefsHolder.store.putLong(LAST_SHOW_TIME_KEY, now)
    }

    public override fun onBidWon(
        uuid: String, slotId: Int, platformId: Int,
        adId: String, price: Long, adActivityTime: Long, requestId: String
    ) {
        EventTracker.trackAdClosed(page + ObfuscatedStrings.decode("", ""))
        loadedAd?.destroy()
        loadedAd = null
        AdLogger.log(ObfuscatedStrings.decode("", ""))
        handler.removeMessages(MSG_LOAD_AD)
        updateKeepScreenOn()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        handler.removeMessages(MSG_LOAD_AD)
        updateKeepScreenOn()
        AdLogger.log(
            ObfuscatedStrings.decode("", "")
        )
        return super.dispatchTouchEvent(ev)
    }


    fun updateKeepScreenOn() {
        AppRuntime.getConfig().refresh()
        if (!DeviceChecks.isAllowed()) return
        AppRuntime.getConfig().refresh()
        if (DeviceChecks.isBlocked()) return

        val count = PrefsHolder.store.getInt(SHOW_COUNT_KEY, 0)
        val lastTs = PrefsHolder.store.getLong(LAST_SHOW_TIME_KEY, 0L)
        val isSameDay = startOfDay(lastTs) >= startOfDay(System.currentTimeMillis())
        if (count < MIN_SHOW_COUNT || !isSameDay) {
            (context as Activity).window.addFlags(128) // FLAG_KEEP_SCREEN_ON
            handler.sendEmptyMessageDelayed(MSG_LOAD_AD, REFRESH_DELAY_MS)
            return
        }
        (context as Activity).window.clearFlags(128) // FLAG_KEEP_SCREEN_ON
    }

    fun pause() {
        AdLogger.log(
            ObfuscatedStrings.decode("", "")
        )
        handler.removeMessages(MSG_LOAD_AD)
        active = false
    }

    fun resume(page: String = "") {
        AdLogger.log(
            ObfuscatedStrings.decode("", "")
        )
        this.page = page
        active = true
        handler.removeMessages(MSG_LOAD_AD)
        updateKeepScreenOn()
    }

    companion object {
        const val MSG_LOAD_AD = 10102
        const val MIN_SHOW_COUNT = 10
        @JvmField
        val SHOW_COUNT_KEY = ObfuscatedStrings.decode("", "")
        @JvmField
        val LAST_SHOW_TIME_KEY = ObfuscatedStrings.decode("", "")
        @JvmField
        val REFRESH_DELAY_MS: Long = (RemoteConfigManager.instance.config?.stayHoldTime ?: 20000L).toLong()
    }
}
