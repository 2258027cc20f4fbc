package ads.loader

import android.os.SystemClock
import app.ads.config.AdSlot2
import app.text.StringDecoder
import Tracking.Logger as Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlotCache private constructor(){
    var cache:AdLoader? = null

    //每隔一段时间检查一次缓存, 时间长了就清除
    init {
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                delay(CHECK_INTERVAL_MS)
                while (true){
                    val curT = SystemClock.elapsedRealtime()
                    val lastT = this@SlotCache.cache?.createdAt?:0L
                    if (curT - lastT >= MAX_AGE_MS){
                        this@SlotCache.cache = null
                    }
                    delay(CHECK_INTERVAL_MS)
                }
            }
        }
    }

    fun findSlot(slotId: Int):AdSlot2?{
        return this.cache?.ad?.adList?.firstOrNull { it?.slotId == slotId }
    }

    fun requestSlotStrategy(slotStrategyCallback: LoadCallback){
        // 有缓存了, 直接返回
        if (this.cache == null || this.cache!!.state == 2){
            Tracking.AdLogger.tag(StringDecoder.decode("",
                ""))
                .log(StringDecoder.decode("",
                    ""))
            // 新建一个请求器, 并缓存
            this.cache = AdLoader().also {
                it.addCallback(slotStrategyCallback)
            }
        }else if (this.cache!!.state == 1){
            Tracking.AdLogger.tag(StringDecoder.decode("",
                ""))
                .log(StringDecoder.decode("",
                    ""))
            // 调用返回
            slotStrategyCallback.onAdLoaded(this.cache!!.ad)
        }else{
            Tracking.AdLogger.tag(StringDecoder.decode("",
                ""))
                .log(StringDecoder.decode("",
                    ""))
            // 如果在缓存请求中, 加入回调队列
            this.cache!!.addCallback(slotStrategyCallback)
        }
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SlotCache() }
        @JvmStatic
        fun getSharedInstance() = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy() = instanceLazy.value

        const val CHECK_INTERVAL_MS = 1000*60*30L // 每 30 分钟进行一次缓存检查
        const val MAX_AGE_MS = 1000*60*60*12L // 缓存最大寿命为 12 小时
    }


}
