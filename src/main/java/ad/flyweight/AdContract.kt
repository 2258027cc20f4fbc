/*
 * Implementers override only setRewardVerifyCallback; setRewardCallback and setVerifyCallback are
 * defaults that forward the same callback to it.
 */
package ad.flyweight

/**
 * A reward ad: the callback hears when the platform has verified the reward.
 */
interface AdContract {
    fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback)

    fun setRewardCallback(onRewardVerifyCallback: RewardVerifyCallback) =
        setRewardVerifyCallback(onRewardVerifyCallback)

    fun setVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) =
        setRewardVerifyCallback(onRewardVerifyCallback)
}
