package app.tracking

import app.ads.manager.AppRuntime
import app.text.StringDecoder

/**
 * 事件上报入口
 * 每次上报后再通知 [listener]（若已设置）
 */
object EventTracker {

    var listener: EventTracker2? = null

    fun trackEventOne(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendStart(action,customParams)
    }

    fun trackEventTwo(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendResume(action,customParams)
    }

    fun trackEventThree(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendImpression(action,customParams)
    }

    fun trackEventFour(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendStop(action,customParams)
    }

    fun trackEventFive(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendError(action,customParams)
    }

    fun trackEventSix(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendRequest(action,customParams)
    }

    fun trackEventSeven(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendClose(action,customParams)
    }

    fun trackEventEight(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendClick(action,customParams)
    }

    fun trackEventNine(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendLoad(action,customParams)
    }

    fun trackEventTen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendPause(action,customParams)
    }

    fun trackEventEleven(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendComplete(action,customParams)
    }

    fun trackEventTwelve(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.sendEvent(action,customParams)
    }

    val singleton: EventTracker get() = this

    fun trackEvent(action: String, params: Map<String, Any>? = null) =
        report(action, 0L, params, false, EventTracker2::sendEvent)

    // Reported like the members above, then passed to listener.sendEvent.

    fun trackEventThirteen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackEventFourteen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackEventFifteen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackEventSixteen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackEventSeventeen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackEventEighteen(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackEventSimple(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun logEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun log(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun track(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackAction(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun reportEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackAdEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun reportAdEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackAdAction(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackWithdrawEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackListEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun reportAction(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun reportBidWon(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun reportLoaded(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendLoad)

    fun trackBidWon(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun logBidWon(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun sendBidEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    fun trackBidEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendEvent)

    // Reported like the members above, then passed to listener.sendClick.

    fun trackClick(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClick)

    fun trackClicked(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClick)

    fun trackClickEvent(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClick)

    fun trackAdClick(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClick)

    fun logAdClicked(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClick)

    fun trackButtonClick(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClick)

    // Reported like the members above, then passed to listener.sendImpression.

    fun trackShow(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendImpression)

    fun trackShown(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendImpression)

    fun trackAdShow(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendImpression)

    fun trackAdShown(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendImpression)

    fun trackView(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendImpression)

    // Reported like the members above, then passed to listener.sendLoad.

    fun trackLoad(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendLoad)

    fun trackAdLoad(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendLoad)

    fun trackLoaded(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendLoad)

    fun trackAdLoaded(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendLoad)

    fun logAdLoaded(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendLoad)

    // Reported like the members above, then passed to listener.sendRequest.

    fun trackRequest(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendRequest)

    fun trackAdRequest(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendRequest)

    fun trackRetry(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendRequest)

    // Reported like the members above, then passed to listener.sendClose.

    fun trackAdClosed(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClose)

    fun trackBack(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendClose)

    // Reported like the members above, then passed to listener.sendComplete.

    fun trackResult(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendComplete)

    fun trackComplete(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendComplete)

    // Reported like the members above, then passed to listener.sendStart.

    fun trackCreate(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendStart)

    fun trackScreenCreate(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendStart)

    // Reported like the members above, then passed to listener.sendResume.

    fun trackResume(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendResume)

    fun trackScreenResume(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendResume)

    // Reported like the members above, then passed to listener.sendPause.

    fun trackPause(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendPause)

    // Reported like the members above, then passed to listener.sendStop.

    fun trackScreenTime(
        action: String,
        takeTime: Long = 0L,
        customParams: Map<String, Any>? = null,
        needReportPrevious: Boolean = false
    ) = report(action, takeTime, customParams, needReportPrevious, EventTracker2::sendStop)

    private fun report(
        action: String,
        takeTime: Long,
        customParams: Map<String, Any>?,
        needReportPrevious: Boolean,
        send: EventTracker2.(String, Map<String, Any>?) -> Unit
    ) {
        AppRuntime.Tracker.reportActionWithTime(
            action,
            StringDecoder.decode("", ""),
            takeTime,
            customParams,
            needReportPrevious
        )
        listener?.send(action, customParams)
    }
}
