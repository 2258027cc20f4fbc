package app.reward2

import app.util2.WindowUtils
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
    private val activity: CoinRewardActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleFlag(value)
    }

    private fun handleFlag(flag: Boolean) {
        if (flag) {
            WindowUtils.setOrientation(activity.requireActivity(), -1)
        }
    }
}
