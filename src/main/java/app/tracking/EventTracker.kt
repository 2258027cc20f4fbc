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
        listener?.sendTwo(action,customParams)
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

}
