package app.reward2

import android.app.Application
import app.remoteconfig.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WithdrawViewModel2(application: Application) : ResourceViewModel(application) {

    val selectedCount = MutableStateFlow(0)
    val pendingCount = MutableStateFlow(0)
    val doneCount = MutableStateFlow(0)
}
