package app.ads.ui

import app.util2.WindowUtils
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(private val fragment: BaseBindingFragment<*>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onFlagChanged(value)
    }

    suspend fun onFlagChanged(flag: Boolean) {
        if (flag) {
            WindowUtils.updateWindow(fragment.requireActivity(), true)
        }
    }
}
