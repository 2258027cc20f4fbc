// Stand-in for the maker's closed ad-event reporter: only the members this app calls. It sends
// nothing; the app's own reports (AdEventReporter) go to its server separately.
package adreport

import adaction.ActionType

/**
 * Every report method returns at once without effect, so any arguments are accepted, including
 * empty ids, zero prices and zero results.
 */
class AdEventHolder {
    fun reportAdRequest(uuid: String, slotId: Int, adType: Int, platformId: Int, platformAdId: String) {}

    fun reportAdModel(
        uuid: String, slotId: Int, adType: Int, platformId: Int, platformAdId: String,
        waterfallId: Int, waterfallAdId: String, price: Int, modelId: Int, content: String
    ) {}

    fun reportAdEvent(
        actionType: ActionType, uuid: String, slotId: Int, adType: Int, platformId: Int, platformAdId: String,
        waterfallId: Int, waterfallAdId: String, price: Int, result: Int, timeLength: Long, reqId: String
    ) {}

    fun reportAdLoadOrShowFail(
        uuid: String, slotId: Int, adType: Int, platformId: Int, platformAdId: String,
        price: Int, code0: Int, code1: Int, fullMessage: String, csjAdTimes: Int
    ) {}

    fun reportAdPrice(slotId: Int, platformId: Int, platformAdId: String, price: Int) {}

    companion object {
        private val holder = lazy { AdEventHolder() }

        /**
         * Returns the Lazy itself rather than the instance; callers read value, which builds the
         * single holder on first access under Kotlin's default synchronized lazy.
         */
        @JvmStatic
        fun instance(): Lazy<AdEventHolder> = holder
    }
}
