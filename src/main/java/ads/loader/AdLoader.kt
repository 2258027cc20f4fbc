package ads.loader

import android.os.SystemClock
import app.ads.config.AdConfig2
import app.base.CacheManager
import Tracking.Logger.AdLogger
import app.text.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdLoader {
    companion object {
        const val NO_RESULT = 9999

        const val STATE_INITIAL = 0
        const val STATE_LOADED = 1
        const val STATE_FAILED = 2
    }

    val createdAt: Long = SystemClock.elapsedRealtime()
    @Volatile var state: Int = STATE_INITIAL
    private val callbacks = CopyOnWriteArrayList<LoadCallback>()

    var ad: AdConfig2? = null

    fun addCallback(slotStrategyCallback: LoadCallback) {
        callbacks.add(slotStrategyCallback)
        // The load starts as the loader is made and may end before the first callback is added: answer it here then
        if (state != STATE_INITIAL && callbacks.remove(slotStrategyCallback)) slotStrategyCallback.onAdLoaded(ad)
    }

    init {
        // Load the ad config in the background, then notify and drop all waiting callbacks
        GlobalScope.launch(Dispatchers.IO) {
            AdLogger.forTag(StringDecoder.decode("", ""))
                .d(StringDecoder.decode("", ""))
            val adLoadStartTimer = SystemClock.elapsedRealtime()
            this@AdLoader.ad = CacheManager.getLazy().loadConfig()
            if (ad != null) {
                AdLogger.forTag(StringDecoder.decode("", ""))
                    .d(StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - adLoadStartTimer) + StringDecoder.decode("", "") + ad)
                state = STATE_LOADED
            } else {
                AdLogger.forTag(StringDecoder.decode("", ""))
                    .d(StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - adLoadStartTimer) + StringDecoder.decode("", ""))
                state = STATE_FAILED
            }

            for (callback in callbacks) {
                if (callbacks.remove(callback)) callback.onAdLoaded(ad)
            }
        }
    }
}
