package app.text

import android.app.Activity
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAdReportDot
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import adaction.ActionType
import app.ads.manager.AdTrackerFacade
import ad.slot.AdSlotManager
import ads.anythink.AdConfig
import app.account.UserManager
import app.base.TrackListener
import app.reward.dialog.FirstTaskManager
import app.service.ConnectionState
import app.json2.TimeSync
import com.app.mobile.ui.core.DialogUtils
import eventbus.EventBus
import eventbus.ServiceLocator
import app.remoteconfig.ClassReferences
import app.json.CommonParamsFactory
import app.json.RequestSigner
import rewarddialog.RewardDialogHelper
import app.ads.bidding.TaskCoordinator
import Tracking.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 广告事件上报器，负责广告各阶段的业务指标上报
 *
 * 监听广告回调，向后台上报广告行为数据和价格信息。
 */
class AdEventReporter : TrackListener {

    /** 标记是否已上报过首次广告价格 */
    @JvmField
    var adLoadedReported = false

    /**
     * modelId 为 400 且 Activity 存在时，在可展示的情况下弹出奖励弹窗
     */
    override fun onAdShow(slotId: Int, modelId: Int, showActivity: Activity?) {
        if (modelId == 400 && showActivity != null) {
            val helper = RewardDialogHelper
            if (helper.canShow(showActivity)) {
                helper.showDialog(showActivity, slotId)
            }
        }
    }

    /**
     * 上报 SHOW 事件
     *
     * modelId 为 300/400 时累计广告次数并额外上报 TaskReportDot，
     * 任务未全部完成时按 modelId 请求对应广告位。
     */
    override fun onAdClosed(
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
    ) {
        AdTrackerFacade.reportAdAction(
            action = ActionType.SHOW,
            adSlotUuid = uuid,
            slotId = slotId,
            modelId = modelId,
            adPlatformId = platformId,
            platformAdId = adId,
            waterfallPlatformId = waterfallPlatformId,
            waterfallId = waterfallId,
            ecpm = price,
            loadDurationMs = result,
            exposeTimestamp = timeLength,
            adSourceId = requestId
        )

        if (modelId == 300 || modelId == 400) {
            UserManager.addAdvertisement()
            launchReportAction(
                actionType = ActionType.SHOW,
                uuid = uuid,
                slotId = slotId,
                platformId = platformId,
                adId = adId,
                waterfallId = waterfallPlatformId,
                wfId = waterfallId,
                price = price.toLong(),
                result = result,
                timeLength = timeLength
            )
            // 任务未全部完成时，请求下一次广告
            if (!TaskCoordinator.isFinished) {
                if (modelId == 400) {
                    AdSlotManager.getInstanceLazy().requestAdsForSlot(2000)
                } else {
                    AdSlotManager.getInstanceLazy().requestAdsForSlot(1030)
                }
            }
        }

        if (modelId == 100 || modelId == 400) {
            UserManager.reportEcpm(price)
        }

        // 广告位 1022 且账号标识匹配时，弹出关闭弹窗
        if (slotId == 1022 && (DialogUtils.getAccountKey() == StringDecoder.decode("", "")
                || DialogUtils.getAccountKey() == StringDecoder.decode("", ""))) {
            RewardDialogHelper.showCloseDialog(showActivity, slotId)
        }
    }

    /**
     * 打印日志并上报 CLOSE 事件
     */
    override fun onAdClick(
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
    ) {
        Logger.log(
            message = StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + requestId
        )
        AdTrackerFacade.reportAdAction(
            action = ActionType.CLOSE,
            adSlotUuid = uuid,
            slotId = slotId,
            modelId = modelId,
            adPlatformId = platformId,
            platformAdId = adId,
            waterfallPlatformId = waterfallPlatformId,
            waterfallId = waterfallId,
            ecpm = price,
            loadDurationMs = 1,
            exposeTimestamp = timeLength,
            adSourceId = requestId
        )
    }

    /**
     * 上报 LOADED 事件
     *
     * 依次执行：
     * 1. 上报广告加载事件
     * 2. 根据 contentMap 是否有内容选择 reportAdModel 或 reportAdRequest
     * 3. modelId 为 400 时额外上报 TaskReportDot
     * 4. modelId 为 100/200/300/400 时上报价格，并做一次首次价格上报
     * 5. 广告位 1010/1012/1014 上报任务进度，1010/1014 另记录价格
     */
    override fun onAdReward(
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
    ) {
        AdTrackerFacade.reportAdAction(
            action = ActionType.LOADED,
            adSlotUuid = uuid,
            slotId = slotId,
            modelId = modelId,
            adPlatformId = platformId,
            platformAdId = adId,
            waterfallPlatformId = waterfallPlatformId,
            waterfallId = waterfallId,
            ecpm = price,
            loadDurationMs = result,
            exposeTimestamp = timeLength,
            adSourceId = requestId
        )

        if (contentMap != null && !contentMap.isEmpty()) {
            val json = JSONObject()
            for (entry in contentMap.entries) {
                json.put(entry.key.toString(), entry.value)
            }
            AdTrackerFacade.reportAdModel(
                adSlotUuid = uuid,
                slotId = slotId,
                modelId = modelId,
                adPlatformId = platformId,
                platformAdId = adId,
                waterfallPlatformId = waterfallPlatformId,
                waterfallId = waterfallId,
                ecpm = price,
                advertStatus = modelId,
                requestInfo = json.toString()
            )
        } else {
            AdTrackerFacade.reportAdRequest(
                adSlotUuid = uuid,
                slotId = slotId,
                modelId = modelId,
                adPlatformId = platformId,
                platformAdId = adId
            )
        }

        if (modelId == 400) {
            launchReportAction(
                actionType = ActionType.LOADED,
                uuid = uuid,
                slotId = slotId,
                platformId = platformId,
                adId = adId,
                waterfallId = waterfallPlatformId,
                wfId = waterfallId,
                price = price.toLong(),
                result = result,
                timeLength = timeLength
            )
        }

        if (modelId == 100 || modelId == 200 || modelId == 300 || modelId == 400) {
            UserManager.reportEcpm(price)
            // 首次广告价格上报（如果尚未上报过）
            if (!adLoadedReported) {
                adLoadedReported = true
                AdTrackerFacade.reportAdPrice(slotId, platformId, adId, price)
            }
        }

        // 广告任务进度上报
        if (slotId == 1010 || slotId == 1012 || slotId == 1014) {
            FirstTaskManager.reportAd(uuid, slotId, platformId, adId, price)
        }

        if (slotId == 1010 || slotId == 1014) {
            Logger.getTagLogger(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "") + price
            )
            FirstTaskManager.saveCount(price)
        }
    }

    /**
     * 上报 LOAD 事件，modelId 为 300/400 时额外上报 TaskReportDot
     */
    override fun onAdPriceReport(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int
    ) {
        AdTrackerFacade.reportAdAction(
            action = ActionType.LOAD,
            adSlotUuid = uuid,
            slotId = slotId,
            modelId = modelId,
            adPlatformId = platformId,
            platformAdId = adId,
            waterfallPlatformId = waterfallPlatformId,
            waterfallId = waterfallId,
            ecpm = price,
            loadDurationMs = 1,
            exposeTimestamp = 0L,
            adSourceId = ""
        )

        if (modelId == 300 || modelId == 400) {
            launchReportAction(
                actionType = ActionType.LOAD,
                uuid = uuid,
                slotId = slotId,
                platformId = platformId,
                adId = adId,
                waterfallId = waterfallPlatformId,
                wfId = waterfallId,
                price = price.toLong(),
                result = 1,
                timeLength = 0L
            )
        }
    }

    /**
     * 上报 CLICK 事件
     *
     * 依次执行：
     * 1. 禁止切换图标
     * 2. 上报点击事件，modelId 为 300/400 时额外上报 TaskReportDot
     * 3. 延迟 500ms 后记录应用是否在后台，在后台时投递 ConnectionState
     */
    override fun onAdExpose(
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
    ) {
        ApplicationLifecycleObserver.SINGLETON.setCanChangeIcon(false)
        AdTrackerFacade.reportAdAction(
            action = ActionType.CLICK,
            adSlotUuid = uuid,
            slotId = slotId,
            modelId = modelId,
            adPlatformId = platformId,
            platformAdId = adId,
            waterfallPlatformId = waterfallPlatformId,
            waterfallId = waterfallId,
            ecpm = price,
            loadDurationMs = 1,
            exposeTimestamp = timeLength,
            adSourceId = requestId
        )

        if (modelId == 300 || modelId == 400) {
            launchReportAction(
                actionType = ActionType.CLICK,
                uuid = uuid,
                slotId = slotId,
                platformId = platformId,
                adId = adId,
                waterfallId = waterfallPlatformId,
                wfId = waterfallId,
                price = price.toLong(),
                result = 1,
                timeLength = timeLength
            )
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            delay(500L)
            Logger.getTagLogger(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + ApplicationLifecycleObserver.isInBackground())
            if (ApplicationLifecycleObserver.isInBackground()) {
                val state = ConnectionState()
                val eventBus = ServiceLocator.get(EventBus::class.java)
                val tag = ConnectionState::class.java.name
                eventBus.postDelayed(tag, state, 0L)
            }
        }
    }

    /**
     * 无需额外处理
     */
    override fun onAdFinish(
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
    ) {
    }

    /**
     * 将广告错误详情上报到后台，错误码为 -8 时额外打印日志
     */
    override fun onAdError(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int,
        fullMessage: String
    ) {
        if (code0 == -8 || code1 == -8) {
            Logger.getTagLogger(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + modelId + StringDecoder.decode("", "") + platformId + StringDecoder.decode("", "") + platformAdId + StringDecoder.decode("", "") + code0 + StringDecoder.decode("", "") + code1 + StringDecoder.decode("", "") + fullMessage
            )
        }

        AdTrackerFacade.reportAdFailure(
            uuid,
            slotId,
            modelId,
            platformId,
            platformAdId,
            price,
            code0,
            code1,
            fullMessage,
            AdConfig.loadCount
        )
    }

    /**
     * 启动协程上报 TaskReportDot
     *
     * 构建通用参数、时间戳、广告标识、价格和结果后，
     * 通过 RequestSigner 发送请求并收集响应，忽略错误。
     */
    fun launchReportAction(
        actionType: ActionType,
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        waterfallId: Int,
        wfId: String,
        price: Long,
        result: Int,
        timeLength: Long
    ) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val request = RewardAdReportDot.TaskReportDotRequest.newBuilder().setCommon(
                CommonParamsFactory.buildCommonParams()
            ).setTs(TimeSync.elapsedMillis() / 1000).setUuid(uuid).setActtype(actionType.typeCode).setSlotid(slotId).setPfid(platformId).setPfadid(adId).setWfid(waterfallId).setWfadid(wfId).setPr(price).setResult(result).setTl(timeLength).build()

            val call = RequestSigner
                .post(StringDecoder.decode("", ""), request)
            val responseClass = ClassReferences.kClassOf(Response.CommonResponse::class.java)
            call
                .resolveResponseClass(responseClass, responseClass)
                .catch { }
                .collect { }
        }
    }
}
