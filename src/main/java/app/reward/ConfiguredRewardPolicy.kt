package app.reward

import app.ads.bidding.TaskCoordinator
import app.remoteconfig.Features

object ConfiguredRewardPolicy : RewardPolicy {

    override fun getRewardRate(): Float {
        val scale = Features.get().rewardRate
        return if (scale == 0f) 100f else scale
    }


    override fun getBonusReward(isBonus: Boolean) = if (isBonus) {
        if (TaskCoordinator.isFinished) {
            Features.get().baseReward.takeIf { it != 0 } ?: 1332
        } else {
            (Features.get().baseReward.takeIf { it != 0 }
                ?: 1332) - (Features.get().rewardOffset.takeIf { it != 0 }
                ?: 666)
        }
    } else (Features.get().rewardOffset.takeIf { it != 0 } ?: 666)

    override fun getRewardForCount(completeTaskNum: Int): Int {
        val maxRwd = getMaxReward() - (Features.get().baseReward.takeIf { it != 0 }
            ?: 1332)
        // Share of the remaining pool, in thousandths, shrinks as more tasks are done
        return when {
            completeTaskNum < 3 -> {
                (maxRwd * 133 / 1000f).toInt()
            }

            completeTaskNum < 6 -> {
                (maxRwd * 73 / 1000f).toInt()
            }

            completeTaskNum < 10 -> {
                (maxRwd * 28 / 1000f).toInt()
            }

            completeTaskNum < 14 -> {
                (maxRwd * 13 / 1000f).toInt()
            }

            completeTaskNum < 18 -> {
                (maxRwd * 5 / 1000f).toInt()
            }

            completeTaskNum < 22 -> {
                (maxRwd / 1000f).toInt()
            }

            else -> {
                1
            }
        }
    }

    override fun getMinReward() = (1..10).random().times(1)

    override fun getMaxReward() =
        Features.get().maxReward.takeIf { it != 0 } ?: 5000
}
