package ad.flyweight

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ads.error.BaseError
import app.ads.error.ErrorCode7006
import Tracking.Logger.AdLogger
import app.base.SdkContext
import app.platform.ErrorCode
import app.platform.PlatformCodes
import app.text.ObfuscatedStrings
import java.lang.reflect.Field
import java.util.UUID
import kotlin.math.abs

//基础广告实例化扩散基类
abstract class AdFlyweight(
    val adInfo: AdRequest
) : AdFlyweight2 {
    var loadTime = 0L            //开始请求时间
    var requestTime = 0L       //请求成功时间
    var resultTime = 0L        //结果回调的时间(点击,展示等)
    @JvmField var state = 0            //广告实例的操作状态
    var price = 0                //广告实例的价格
    private var platformId = 0       //广告实例的平台id
    private var platformAdId = ""    //广告实例的平台广告id
    private var requestId: String? = null   //广告实例的请求id
    val createdTime = SystemClock.elapsedRealtime() //创建时间
    private val loadCallbacks = mutableSetOf<AdErrorListener>()     //监听器-请求
    private val showCallbacks = mutableSetOf<AdEventListener>()     //监听器-渲染
    val uuid: String = UUID.randomUUID().toString() //实例唯一id

    fun getAdData(): AdRequest {
        return adInfo
    }

    init {
        platformId = adInfo.platformInfo!!.platformId
        platformAdId = adInfo.platformAdId ?: ""
    }

    //通用操作==============
    companion object {
        // 字符串解码所用的密钥
        private const val KEY = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"

        //空执行
        @JvmStatic
        fun emptyHook() {}
    }

    protected val statsReporter by lazy {
        ActivityTracker(callbackAdapter)
    }

    private val callbackAdapter by lazy {
        object : ActivityListener() {
            override fun onCreated(activity: Activity) {
                SdkContext.config.reporter?.onAdShow(
                    adInfo.slotId,
                    adInfo.modelId ?: 0,
                    activity
                )
            }
        }
    }

    //获取创建时间
    override fun getStartTime(): Long {
        return createdTime
    }

    //加载(触发实例内部状态机流转)
    @CallSuper
    override fun load() {
        state = 1
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            ObfuscatedStrings.decode("", KEY) + this +
                    ObfuscatedStrings.decode("", KEY) + uuid
        )
        loadTime = SystemClock.elapsedRealtime()

        if (isPlatformEnabled()) {
            SdkContext.config.reporter?.onAdPriceReport(
                uuid, adInfo.slotId,
                adInfo.modelId ?: 0,
                0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0
            )
        } else {
            SdkContext.config.reporter?.onAdPriceReport(
                uuid, adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "", 0
            )
        }
    }

    //渲染(触发实例内部状态机流转)
    abstract fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    )

    @CallSuper
    override fun show2(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        flyweightShowCallback?.let { showCallbacks.add(it) }

        if (activity.isFinishing || activity.isDestroyed) {
            AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
                ObfuscatedStrings.decode(
                    "",
                    KEY
                ) + this.hashCode()
            )
            reportRenderFailure(ErrorCode7006())
        } else {
            state = 3
            AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
                ObfuscatedStrings.decode("", KEY) + this +
                        ObfuscatedStrings.decode("", KEY) + uuid
            )
            showInternal(activity, parentView, flyweightShowCallback)
        }

        if (state != 5 && (adInfo.modelId == 200 || adInfo.modelId == 300||adInfo.modelId == 400)) {
            if (SdkContext.appContext!! is Application) {
                (SdkContext.appContext!! as Application).unregisterActivityLifecycleCallbacks(statsReporter)
                (SdkContext.appContext!! as Application).registerActivityLifecycleCallbacks(statsReporter)
            }
        }
    }

    //获取实例状态
    override fun getState(): Int {
        return state
    }

    //添加请求回调
    fun addLoadCallback(flyweightLoadCallback: AdErrorListener) {
        loadCallbacks.add(flyweightLoadCallback)
    }

    //添加展示回调
    fun addShowCallback(flyweightShowCallback: AdEventListener) {
        showCallbacks.add(flyweightShowCallback)
    }

    //返回对象中第一个类型为 T 的字段值(包含父类字段)
    inline fun <reified T> firstFieldValue(from: Any): T? {
        for (field in getDeclaredFields(from)) {
            field.isAccessible = true
            try {
                val value = field.get(from)
                if (value is T) {
                    return value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    //收集对象及其所有父类声明的字段
    fun getDeclaredFields(from: Any): MutableList<Field> {
        var clazz: Class<in Any>? = from.javaClass
        val list = mutableListOf<Field>()
        while (clazz != null) {
            for (field in clazz.declaredFields) {
                list.add(field)
            }
            clazz = clazz.superclass
        }
        return list
    }

    //获取实例状态
    fun getStateValue(): Int {
        return this.state
    }

    //获取实例价格
    open fun getPriceValue(): Int {
        return price
    }

    //判断平台是不是自接入平台
    fun isPlatformEnabled(): Boolean {
        return PlatformCodes.isCustomCode(adInfo.platformInfo!!.platformId)
    }

    //通用操作==============

    //请求-错误回调
    fun handleLoadError(adError: BaseError) {
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).e(
            ObfuscatedStrings.decode("", KEY) + this + "\uff0c" + adError +
                    ObfuscatedStrings.decode("", KEY) + uuid
        )
        state = 5
        loadCallbacks.apply {
            forEach {
                it.onAdFailed(adError)
            }
            clear()
        }
        val code =
            "${ErrorCode.AD_REQUEST_FAILURE.status}${abs(adError.code)}"

        if (isPlatformEnabled()) {
            SdkContext.config.reporter?.onAdReward(
                uuid,
                adInfo.slotId, adInfo.modelId ?: 0, 0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0,
                code.toInt(),
                SystemClock.elapsedRealtime() - loadTime, null, ""
            )
        } else {
            SdkContext.config.reporter?.onAdReward(
                uuid,
                adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "", 0, code.toInt(),
                SystemClock.elapsedRealtime() - loadTime, null, ""
            )
        }
    }

    //请求-错误回调
    fun reportLoadError(errorCode: Int?, errorMessage: String?) {
        handleLoadError(BaseError(errorCode ?: 0, errorMessage))
    }

    //请求-成功回调
    open fun reportLoadSuccess(
        platformId: Int, adId: String, price: String, contentMap: Map<*, *>? = null, requestId: String? = null
    ) {
        this.price = price.toDouble().toInt()
        state = 2
        requestTime = SystemClock.elapsedRealtime()

        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            StringBuilder()
                .append(ObfuscatedStrings.decode("", KEY))
                .append(adInfo.slotId)
                .append(ObfuscatedStrings.decode("", KEY))
                .append( this@AdFlyweight.price)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(platformId)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(adId)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(requestTime - loadTime)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(this)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(uuid)
                .toString()
        )

        SdkContext.config.reporter?.onAdReward(
            uuid, adInfo.slotId, adInfo.modelId ?: 0,
            platformId, adId,
            adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", price.toDouble().toInt(), 1,
            requestTime - loadTime, contentMap, requestId ?: ""
        )

        //            返回结果
        loadCallbacks.apply {
            forEach {
                it.onAdClosed()
            }
            clear()
        }
    }

    open fun reportPriceSuccess(price: String, contentMap: Map<*, *>? = null, requestId: String? = null) {
        if (isPlatformEnabled()) {
            reportLoadSuccess(0, "", price, contentMap, requestId)
        } else {
            reportLoadSuccess(
                adInfo.platformInfo!!.platformId,
                adInfo.platformAdId ?: "",
                price,
                contentMap,
                requestId
            )
        }
    }

    //竞败上报
    fun reportBidError(
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int,
        fullMessage: String
    ) {
        SdkContext
            .config.reporter
            ?.onAdError(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                platformId,
                platformAdId,
                price,
                code0,
                code1,
                fullMessage
            )
    }

    //渲染-成功回调-不可自接入
    open fun reportShowSuccess(platformId: Int?, platformAdId: String?, price: String?, requestId: String? = null) {
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            StringBuilder()
                .append(ObfuscatedStrings.decode("", KEY))
                .append(this)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(state)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(uuid).toString()
        )

        showCallbacks.forEach {
            it.onAdShown()
        }

        if (isPlatformEnabled()) {
            SdkContext.config.reporter?.onAdExpose(
                uuid, adInfo.slotId,
                adInfo.modelId ?: 0,
                platformId!!, platformAdId ?: "", adInfo.platformInfo!!.platformId,
                adInfo.platformAdId ?: "",
                price?.toDouble()?.toInt() ?: 0, 0L, requestId?: ""
            )
        } else {
            SdkContext.config.reporter?.onAdExpose(
                uuid, adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "",
                price?.toDouble()?.toInt() ?: 0, 0L, requestId?: ""
            )
        }
    }

    //渲染-成功回调-自接入
    fun reportShowDefault(requestId: String? = null) {
        reportShowSuccess(
            adInfo.platformInfo?.platformId,
            adInfo.platformAdId,
            ObfuscatedStrings.decode("", KEY),
            requestId
        )
    }

    //渲染-成功回调-自接入
    fun reportShowPrice(price: String, requestId: String? = null) {
        reportShowSuccess(
            adInfo.platformInfo?.platformId,
            adInfo.platformAdId,
            price,
            requestId
        )
    }

    //渲染-关闭-竟赢回调
    fun reportClosed() {
        val closeTime = SystemClock.elapsedRealtime()
        if (SdkContext.appContext!! is Application) {
            (SdkContext.appContext!! as Application).unregisterActivityLifecycleCallbacks(statsReporter)
        }
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            StringBuilder(ObfuscatedStrings.decode("", KEY))
                .append(this)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(closeTime - resultTime)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(state)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(uuid)
                .toString()
        )

        showCallbacks.forEach {
            it.onBidWon(
                uuid,
                adInfo.slotId,
                this@AdFlyweight.platformId,
                this@AdFlyweight.platformAdId,
                this@AdFlyweight.price.toLong(),
                statsReporter.totalForegroundTime,
                requestId ?: ""
            )
        }

        if (isPlatformEnabled()) {
            SdkContext.config.reporter?.onAdClick(
                uuid, adInfo.slotId, adInfo.modelId ?: 0, 0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, 0, requestId
                    ?: ""
            )
        } else {
            SdkContext.config.reporter?.onAdClick(
                uuid, adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0, "", 0, 0, requestId
                    ?: ""
            )
        }
    }

    //渲染-关闭-自接入
    fun reportLoadResult(
        platformId: Int?,
        platformAdId: String?,
        price: String?,
        requestId: String? = null
    ) {
        if (platformId != null) {
            this.platformId = platformId
        }

        if (!platformAdId.isNullOrEmpty()) {
            this.platformAdId = platformAdId
        }

        state = 4
        resultTime = SystemClock.elapsedRealtime()
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            StringBuilder(ObfuscatedStrings.decode("", KEY))
                .append(this)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(adInfo.slotId)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(resultTime - requestTime)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(platformId)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(platformAdId)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(price)
                .append(ObfuscatedStrings.decode("", KEY))
                .append(uuid)
                .toString()
        )

        showCallbacks.forEach {
            it.onAdClicked()
        }

        val time = when (adInfo.modelId) {
            200 -> statsReporter.totalForegroundTime
            300 -> statsReporter.totalForegroundTime
            400 -> statsReporter.totalForegroundTime
            else -> 0L
        }
        this.price = price?.toDouble()?.toInt() ?: 0
        this.requestId = requestId

        if (isPlatformEnabled()) {
            SdkContext.config.reporter?.onAdClosed(
                uuid, adInfo.slotId, adInfo.modelId ?: 0, platformId!!, platformAdId
                    ?: "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", this.price, 1,
                resultTime - requestTime, time, statsReporter.currentActivity, requestId
                    ?: ""
            )
        } else {
            SdkContext.config.reporter?.onAdClosed(
                uuid, adInfo.slotId, adInfo.modelId ?: 0, adInfo.platformInfo?.platformId
                    ?: 0,
                adInfo.platformAdId ?: "", 0, "", this.price, 1,
                resultTime - requestTime, time, statsReporter.currentActivity, requestId
                    ?: ""
            )
        }
    }

    //渲染-关闭-自接入
    fun reportLoadResultDefault(requestId: String? = null) {
        reportLoadResult(
            adInfo.platformInfo?.platformId,
            adInfo.platformAdId,
            ObfuscatedStrings.decode("", KEY),
            requestId
        )
    }

    //渲染-关闭-自接入
    fun reportLoadResultPrice(price: String, requestId: String? = null) {
        reportLoadResult(
            adInfo.platformInfo?.platformId,
            adInfo.platformAdId,
            price,
            requestId
        )
    }

    //渲染-错误回调
    fun reportRenderFailure(adError: BaseError) {
        state = 5
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            ObfuscatedStrings.decode("", KEY) + this.hashCode() +
                    ObfuscatedStrings.decode("", KEY) +
                    (SystemClock.elapsedRealtime() - requestTime) +
                    ObfuscatedStrings.decode("", KEY) + adError +
                    ObfuscatedStrings.decode("", KEY) + uuid
        )
        showCallbacks.forEach {
            it.onAdFailed(adError)
        }
        if (isPlatformEnabled()) {
            SdkContext.config.reporter?.onAdClosed(
                uuid,
                adInfo.slotId, adInfo.modelId ?: 0, 0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", 0,
                ErrorCode.AD_RENDER_FAILURE.status,
                resultTime - requestTime, 0, null, ""
            )
        } else {
            SdkContext.config.reporter?.onAdClosed(
                uuid, adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "", 0, ErrorCode.AD_RENDER_FAILURE.status,
                resultTime - requestTime, 0, null, ""
            )
        }
    }

    //渲染-错误回调
    fun reportRenderFailureCode(errorCode: Int?, errorMessage: String?) {
        reportRenderFailure(
            BaseError(
                errorCode
                    ?: 0, errorMessage
            )
        )
    }

    //设置状态
    fun setState(state: Int) {
        this.state = state
    }

    //适配器所用的别名==============

    //请求-成功回调
    fun reportLoadSuccess(price: String) = reportPriceSuccess(price)

    fun reportSuccess(price: String, contentMap: Map<*, *>? = null) = reportPriceSuccess(price, contentMap)

    fun reportLoad(price: String) = reportPriceSuccess(price)

    //渲染-曝光(未给价格时按请求成功的价格)
    fun reportShow(price: String) = reportLoadResultPrice(price)

    fun reportShow(platformId: Int, platformAdId: String?, price: String) =
        reportLoadResult(platformId, platformAdId, price)

    fun reportExposure(price: String = this.price.toString()) = reportLoadResultPrice(price)

    fun reportEcpmShow(platformId: Int, platformAdId: String?, price: String) =
        reportLoadResult(platformId, platformAdId, price)

    fun reportShowEcpm(platformId: Int, platformAdId: String?, price: String) =
        reportLoadResult(platformId, platformAdId, price)

    fun reportLoadFailure(platformId: Int?, platformAdId: String?, price: String?, requestId: String? = null) =
        reportLoadResult(platformId, platformAdId, price, requestId)

    //渲染-点击(未给价格时按请求成功的价格)
    fun reportClick(price: String = this.price.toString()) = reportShowPrice(price)

    fun reportClick(platformId: Int, platformAdId: String?, price: String) =
        reportShowSuccess(platformId, platformAdId, price)

    fun reportClicked() = reportClick()

    fun reportEcpmClick(platformId: Int, platformAdId: String?, price: String) =
        reportShowSuccess(platformId, platformAdId, price)

    fun reportClickEcpm(platformId: Int, platformAdId: String?, price: String) =
        reportShowSuccess(platformId, platformAdId, price)

    //错误回调
    fun handleError(errorCode: Int?, errorMessage: String?) = reportLoadError(errorCode, errorMessage)

    fun reportAdLoadFailure(errorCode: Int?, errorMessage: String?) = reportLoadError(errorCode, errorMessage)

    fun reportAdRenderFailure(errorCode: Int?, errorMessage: String?) = reportRenderFailureCode(errorCode, errorMessage)

    //实例销毁
    @CallSuper
    override fun destroy() {
        state = 6
        AdLogger.tag(ObfuscatedStrings.decode("", KEY)).i(
            ObfuscatedStrings.decode("", KEY) + this +
                    ObfuscatedStrings.decode("", KEY) + uuid
        )

        if (SdkContext.appContext!! is Application) {
            (SdkContext.appContext!! as Application).unregisterActivityLifecycleCallbacks(statsReporter)
        }
    }

    //页面销毁时 处理回收
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        //如果是展示状态
        if (state == 3 && this !is AdDisplayable) {
            //设置状态为请求成功，支持再次展示
            state = 2
        } else {
            destroy()
        }
    }

    //页面恢复时
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() {
    }

    //页面启动时
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() {

    }
}
