package app.reward2

import app.graphics.ColorParser as Color
import app.text.StringDecoder
import app.util2.WindowUtils
import kotlinx.coroutines.flow.FlowCollector

class StatusBarColorCollector(private val fragment: CoinRewardFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyStatusBarColor(value)
    }

    private fun applyStatusBarColor(value: Boolean) {
        if (value) {
            WindowUtils.setStatusBarColor(fragment.requireActivity(), Color.parseColor(StringDecoder.decode("", "")))
        }
    }
}
