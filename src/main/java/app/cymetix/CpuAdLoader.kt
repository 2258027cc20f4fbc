package app.cymetix

import ads.baidu.ConfigHolder
import app.ad.express.FeedLoadListener
import app.base.SdkContext
import app.text.StringDecoder
import Tracking.Logger
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

class CpuAdLoader : NativeCPUManager.CPUAdListener {

    companion object {
        const val CODE_LOAD_FAILED = 1001
        const val CODE_LOAD_TIMEOUT= 1002
        const val CODE_NO_AD       = 1003

        private const val STATE_IDLE    = 0
        private const val STATE_LOADING = 1
    }

    private val placementId = 1022
    private var loadState = STATE_IDLE
    var requestCount = 0
        private set
    private val requestTimeoutMillis = 7000 // timeout
    private val cachedAds = mutableListOf<IBasicCPUData>()
    private var feedLoadCallback: FeedLoadListener<IBasicCPUData>? = null

    private val managerLazy = lazy {
        val ctx = SdkContext.appContext!!
        val mgr: NativeCPUManager = NativeCPUManager(ctx, ConfigHolder.getCpuAppId(), this@CpuAdLoader)
        val baiduBuilder: CPUAdRequest.Builder = CPUAdRequest.Builder()
            .setDownloadAppConfirmPolicy(2)
        baiduBuilder.setCustomUserId(SdkContext.config.clusterConfig.userId)
        mgr.setRequestParameter(baiduBuilder.build())

        mgr.setRequestTimeoutMillis(requestTimeoutMillis)
        mgr.setRequestParameter(
            baiduBuilder
                .setLpDarkMode(false) // 设置落地页是否为暗黑模式
                .setLpFontSize(CpuLpFontSize.REGULAR) // 设置落地页字号
                .build()
        )

        mgr
    }

    val manager: NativeCPUManager
        get() = managerLazy.value

    fun requestAd(isShowAd: Boolean) {
        if (loadState == STATE_IDLE) {
            requestCount += 1
            Logger.AdLogger.d(StringDecoder.decode("",
                "") + requestCount);
            loadState = STATE_LOADING
            manager.loadAd(requestCount, placementId, isShowAd)
        } else {
            Logger.AdLogger.i(
                StringDecoder.decode("",
                    "") + requestCount
            )
        }
    }

    fun setFeedLoadCallback(feedLoadCallback: FeedLoadListener<IBasicCPUData>?) {
        if (feedLoadCallback != null) run {
            if (cachedAds.size > 0)
                feedLoadCallback.onSuccess(cachedAds)
        }
        this.feedLoadCallback = feedLoadCallback
    }

    override fun onAdError(message: String?, code: Int) {
        Logger.AdLogger.i(
            StringDecoder.decode("", "") + code
                + StringDecoder.decode("", "") + message
        )
        if (requestCount > 0){
            requestCount--
        }
        loadState = STATE_IDLE
        feedLoadCallback?.onError(code, message)
    }

    override fun onAdLoaded(cpuData: MutableList<IBasicCPUData>?) {
        Logger.AdLogger.i(StringDecoder.decode("",
            "") + requestCount)
        loadState = STATE_IDLE
        if (cpuData != null) {
            if (feedLoadCallback == null) {
                cachedAds.addAll(cpuData)
            } else {
                feedLoadCallback?.onSuccess(cpuData)
            }
        } else {
            feedLoadCallback?.onError(10001, StringDecoder.decode("",
                ""))
        }
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {
        Logger.AdLogger.d(StringDecoder.decode("",
            "") + position
            + StringDecoder.decode("", "") + reason)
    }

    override fun onExitLp() {
        Logger.AdLogger.d(StringDecoder.decode("",
            ""))
    }

    override fun onLpCustomEventCallBack(e: HashMap<String?, Any?>?, p: NativeCPUManager.DataPostBackListener?) {
        Logger.AdLogger.d(StringDecoder.decode("",
            "") + e)
    }

    override fun onVideoDownloadFailed() {
        Logger.AdLogger.w(StringDecoder.decode("",
            ""))
    }

    override fun onVideoDownloadSuccess() {
        Logger.AdLogger.d(StringDecoder.decode("",
            ""))
    }
}
