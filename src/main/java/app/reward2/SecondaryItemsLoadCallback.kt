package app.reward2

import androidx.lifecycle.ProcessLifecycleOwner
import app.text.ObfuscatedStrings
import app.remoteconfig.LifecycleScopeHelper
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SecondaryItemsLoadCallback : ResultListener {
    override fun onSuccess() {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        LifecycleScopeHelper.resolveScope("", "", lifecycleOwner, lifecycleOwner)
            .launch(Dispatchers.IO) {
                val firstConfig = WalletManager.getFirstConfig()
                val flag = firstConfig?.additional?.flag
                val collectedItems = buildList {
                    val needViewCount = WalletManager.getFirstConfig()?.additional?.needViewCount ?: 5
                    add(
                        WithdrawItem(
                            amount = 30,
                            totalNum = 30,
                            viewNeed = needViewCount,
                            title = flag,
                            type = 1,
                            currentNum = 0,
                            isSelected = false,
                            primary = false,
                            inUse = false,
                            secondary = true
                        )
                    )
                    if (DialogUtils.getCurrentStage() == ObfuscatedStrings.decode("", "")) {
                        addAll(WalletManager.buildWalletItems())
                    }
                }
                collectedItems.forEach { item ->
                    WithdrawRepository.instance.getDao().insertItem(item)
                }
            }
    }

    override fun onFailed() {
    }
}
