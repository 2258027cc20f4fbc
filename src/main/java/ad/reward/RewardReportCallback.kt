/*
 * Implementers receive either a failure code and message or a credited coin count.
 */
package ad.reward

/** Hears how a watched reward ad was settled. */
interface RewardReportCallback {
    fun onFailed(code: Int, message: String)

    fun onRewarded(rewardCoinNumber: Long)
}
