/*
 * Declares the ad tracking callbacks that an app supplies through ClusterConfig.Builder and that
 * ClusterConfig exposes as trackListener or reporter. All eight methods are abstract and must be
 * implemented. Most of them report the same uuid, slot, model, platform, ad and waterfall
 * identifiers plus a price, each adding its own outcome fields.
 */
package app.base

import android.app.Activity

/**
 * 广告埋点回调
 */
interface TrackListener {
    /**
     * The only callback without uuid, platform or price data: it gets just the slot, the model and
     * a possibly null activity.
     */
    fun onAdShow(
        slotId: Int,
        modelId: Int,
        showActivity: Activity?
    )

    fun onAdClosed(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
        activityTime: Long,
        showActivity: Activity?,
        requestId: String
    )

    fun onAdClick(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        timeLength: Long,
        requestId: String
    )

    /**
     * contentMap may be null, and its keys and values are untyped.
     */
    fun onAdReward(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
        contentMap: Map<*, *>?,
        requestId: String
    )

    fun onAdPriceReport(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int
    )

    fun onAdExpose(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        timeLength: Long,
        requestId: String
    )

    fun onAdFinish(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long
    )

    /**
     * Unlike the others, carries platformAdId and no waterfall fields, together with two numeric
     * codes and a full message.
     */
    fun onAdError(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int,
        fullMessage: String
    )
}
