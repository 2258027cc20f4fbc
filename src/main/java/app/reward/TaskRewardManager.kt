package app.reward

import app.ad.AdEvent
import app.ads.bidding.ServerTaskManager
import eventbus.EventBus
import eventbus.ServiceLocator
import app.prefs.PrefsHolder as AppPreferences
import app.reward.dialog.FirstTaskManager
import app.reward2.WalletManager
import app.text.ObfuscatedStrings

class TaskRewardManager : ServerTaskManager {
    private val taskKey = ObfuscatedStrings.decrypt(
        "",
        ""
    )
    private val counterKey = ObfuscatedStrings.decrypt(
        "",
        ""
    )

    override val scale: Float
        get() = policy.getRewardRate()

    // Coins per unit of money, as the user tab divides by it.
    fun getCount(): Float = scale

    override val isFinished: Boolean get() {
        return AppPreferences.get().getBoolean(taskKey, true)
    }

    override fun reportResult(
        isBonus: Boolean,
        isCompeted: Boolean,
        serverTaskParams: AdEvent?
    ) {
        FirstTaskManager.stopSupport()
        val increment = if (isCompeted) policy.getBonusReward(isBonus) else 0
        WalletManager.add(increment)
        AppPreferences.get().setBoolean(taskKey, false)
        ServiceLocator[EventBus::class.java]
            .post(TaskReward::class.java.name, TaskReward(increment), 0L)
    }

    val policy: RewardPolicy get() = ConfiguredRewardPolicy

    // The coins to one unit of money, as the reward dialogs divide by it
    fun getMaxCount(): Float = scale

    fun exchangeRate(): Float = scale

    val coinRate: Float
        get() = scale

    override fun submitTask(
        taskPosition: String,
        serverTaskParams: AdEvent?
    ) {
        val completeTaskNum = AppPreferences.get().getInt(counterKey, 0)
        AppPreferences.get().setInt(counterKey, completeTaskNum + 1)

        val reward = policy.getRewardForCount(completeTaskNum)
        WalletManager.add(reward)
        ServiceLocator[EventBus::class.java]
            .post(TaskSlot::class.java.name, TaskSlot(taskPosition, reward), 0L)
    }
}
