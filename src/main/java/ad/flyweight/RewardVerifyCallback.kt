/*
 * Only onRewardVerified is abstract; onVerified forwards to it by default.
 */
package ad.flyweight

interface RewardVerifyCallback {
    fun onRewardVerified()

    fun onVerified() = onRewardVerified()
}
