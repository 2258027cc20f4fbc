package app.reward2

import app.util2.WindowUtils
import kotlinx.coroutines.flow.FlowCollector

// 布尔标志的收集器
internal class ToastCollector(private val dialog: CoinRewardDialog) : FlowCollector<Boolean> {
    // 值为 true 时以 -1 调整当前 Activity 的窗口
    override suspend fun emit(value: Boolean) {
        if (value) {
            WindowUtils.adjustWindow(dialog.requireActivity(), -1)
        }
    }
}
