package ads.anythink

import ad.flyweight.AdFlyweight
import ad.flyweight.AdRequest
import ads.firmdata.PlatformRegistry
import ads.placement.PlatformConfig
import app.base.CacheManager
import app.base.SdkContext
import Tracking.Logger as LoggerFactory
import app.text.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

/**
 * Anythink 广告源状态监听与上报的基类
 */
abstract class AdSourceStatusReporter(adInfo: AdRequest) : AdFlyweight(adInfo) {

    private var attemptCode: Int? = 0

    // 这些 network firm id 的真实广告源类型和广告位 id 在 extInfoMap 中
    val targetNetworkFirmIds = listOf(101483, 101603)

    var statusListener = object : ATAdSourceStatusListener {
        override fun onAdSourceAttempt(adInfo: ATAdInfo) {
            val code = getFirmCode(adInfo, attemptCode)
            if (code == 1 || code == 1001) {
                AdConfig.recordLoad()
            }
        }

        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
            handleLoadResult(adInfo, adError, true)
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
            handleLoadResult(adInfo, adError, false)
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        }
    }


    private fun handleLoadResult(adInfo: ATAdInfo, adError: AdError, isBidding: Boolean) {
        val code = getFirmCode(adInfo, attemptCode)
        if (code == 1 || code == 1001) {
            val adSourceId = adInfo.networkPlacementId ?: ""
            val ecpm = getEcpmValue(adInfo).toInt()
            var priceA = 0
            var priceB = 0
            val regex = StringDecoder.decode(
                "",
                ""
            ).toRegex()
            // 从完整错误信息中逐项解析价格字段
            val matches = regex.findAll(adError.fullErrorInfo)

            matches.forEach { matchResult ->
                val key = matchResult.groupValues[1]
                val value = matchResult.groupValues[2].trim()
                if (key == StringDecoder.decode("", "")) {
                    try {
                        priceA = value.toInt()
                    } catch (_: Exception) {
                    }
                }
                if (key == StringDecoder.decode("", "")) {
                    try {
                        val regex = StringDecoder.decode(
                            "",
                            ""
                        ).toRegex()
                        val matchResult = regex.matchEntire(value)
                        matchResult?.let {
                            val dollarAmount = it.groupValues[1].trim()
                            priceB = dollarAmount.toInt()
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            if (isBidding) {
                val errorMsg = StringDecoder.decode("", "") +
                    adError.fullErrorInfo
                reportBidError(code, adSourceId, ecpm, 0, 0, errorMsg)
                LoggerFactory.tag(StringDecoder.decode("", ""))
                    .warn(
                        StringDecoder.decode("", "") +
                            getAdData().slotId +
                            StringDecoder.decode("", "") + code +
                            StringDecoder.decode("", "") + adSourceId +
                            StringDecoder.decode("", "") +
                            adError.fullErrorInfo
                    )
            } else {
                if (priceA != 0 || priceB != 0) {
                    val errorMsg = adError.fullErrorInfo
                    reportBidError(code, adSourceId, ecpm, priceA, priceB, errorMsg)
                    LoggerFactory.tag(StringDecoder.decode("", ""))
                        .warn(
                            StringDecoder.decode("", "") +
                                getAdData().slotId +
                                StringDecoder.decode("", "") + code +
                                StringDecoder.decode("", "") + adSourceId +
                                StringDecoder.decode("", "") + priceA +
                                StringDecoder.decode("", "") + priceB +
                                StringDecoder.decode("", "") +
                                adError.fullErrorInfo
                        )
                }
            }
            // 价格对命中配置时，对 platformId 为 1002 的广告位屏蔽指定的广告平台
            val filterPairs = SdkContext.instance.config.getFilterPairs()
            if (filterPairs != null && filterPairs.contains("$priceA,$priceB")) {
                LoggerFactory.tag(StringDecoder.decode("", ""))
                    .info(
                        StringDecoder.decode("", "") +
                            getAdData().slotId +
                            StringDecoder.decode("", "") + priceA +
                            StringDecoder.decode("", "") + priceB +
                            StringDecoder.decode("", "") + adSourceId +
                            StringDecoder.decode("", "")
                    )
                val adIds: ArrayList<String> = arrayListOf()
                CacheManager.instance.loadConfig()?.adList?.forEach { adCfg ->
                    val config = listOfNotNull(adCfg?.biddingAD?.waterfall, adCfg?.priceAD?.waterfall, adCfg?.bottomAD?.waterfall).flatten().filter {
                        it?.platformId == 1002
                    }.mapNotNull { it?.adId }
                    adIds.addAll(config)
                }
                adIds.forEach { id ->
                    ATSDK.setFilterNetworkFirmIdList(
                        id,
                        listOf(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        ),
                    )
                }
            }
        }
    }

    fun getEcpmValue(adInfo: ATAdInfo?): Number {
        return if (adInfo == null || adInfo.ecpm <= 1.1) 0 else adInfo.ecpm * 1e4
    }

    fun resolveNetworkCode(networkName: String): Int {
        val platform: PlatformConfig? = when (networkName) {
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(6)
            else -> {
                null
            }
        }
        return platform?.platformId ?: 0
    }

    /**
     * 广告请求回调
     * @param aTAdInfo 广告信息
     * @param contentMap 上报参数
     */
    open fun onAdSourceReport(
        aTAdInfo: ATAdInfo?,
        contentMap: Map<*, *>? = null,
        requestId: String?
    ) {
        LoggerFactory.tag(StringDecoder.decode("", ""))
            .debug(StringDecoder.decode("", "") + contentMap)
        try {
            attemptCode = contentMap?.get(StringDecoder.decode("", "")) as Int?
        } catch (_: Exception) {
        }
        val code = getFirmCode(aTAdInfo, attemptCode)
        super.reportLoadSuccess(
            platformId = code,
            adId = aTAdInfo?.networkPlacementId ?: "",
            price = getEcpmValue(aTAdInfo).toString(),
            contentMap = contentMap as Map<String, Any>?,
            requestId = requestId
        )
    }

    fun reportAdLoadSuccessWithStatus(aTAdInfo: ATAdInfo?, contentMap: Map<*, *>?, requestId: String?) =
        onAdSourceReport(aTAdInfo, contentMap, requestId)

    fun reportPlacementInfo(adInfo: ATAdInfo, requestId: String?) {
        val code = if (targetNetworkFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) {
            resolveNetworkCode(adInfo.extInfoMap?.get(StringDecoder.decode("", "")).toString())
        } else getFirmCode(adInfo, attemptCode)
        val adUnitId = if (targetNetworkFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) {
            adInfo.extInfoMap?.get(StringDecoder.decode("", "")).toString()
        } else adInfo.networkPlacementId
        reportShowSuccess(
            platformId = code,
            platformAdId = adUnitId,
            price = getEcpmValue(adInfo).toString(),
            requestId = requestId
        )
    }

    fun reportPlacementFailure(adInfo: ATAdInfo, requestId: String?) {
        val code = if (targetNetworkFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) {
            resolveNetworkCode(adInfo.extInfoMap?.get(StringDecoder.decode("", "")).toString())
        } else getFirmCode(adInfo, attemptCode)
        val adUnitId = if (targetNetworkFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) {
            adInfo.extInfoMap?.get(StringDecoder.decode("", "")).toString()
        } else adInfo.networkPlacementId
        super.reportLoadFailure(
            platformId = code,
            platformAdId = adUnitId,
            price = getEcpmValue(adInfo).toString(),
            requestId = requestId
        )
    }
}
