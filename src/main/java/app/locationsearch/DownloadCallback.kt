package app.locationsearch

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 成功与失败的回调
 */
class DownloadCallback(private val dialog: LocationSearchDialog) : BaseDialogFragment.Callback {
    override fun onSuccess() {
        dialog.showNearestPlaceStatic()
    }
    override fun onError() {
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            dialog.discardValue()
        }
    }
}
