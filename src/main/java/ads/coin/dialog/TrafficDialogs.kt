package ads.coin.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.remoteconfig.ContentSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.DataUsageViewModel

class TrafficDialogs : Fragment() {

    private val dataUsageViewModel: DataUsageViewModel by viewModels()

    private val actionDialog by lazy { ActionDialogFragment() }

    // Hands the loaded traffic data over to the main thread.
    suspend fun showFlows(flowList: List<AppEntry>?, totalBytes: Long, day: Int) {
        when {
            flowList == null -> withContext(Dispatchers.Main) {
                reloadFlows()
            }
            flowList.isEmpty() -> withContext(Dispatchers.Main) {
                reloadFlows()
            }
            else -> withContext(Dispatchers.Main) {
                persistFlows(flowList, totalBytes, day)
            }
        }
    }

    private fun persistFlows(flowList: List<AppEntry>, totalBytes: Long, day: Int) {
    }

    private fun reloadFlows() {
        val dialog = actionDialog
        dialog.affirmListener = object : ContentSink {
            override fun display(content: String?) {
                dataUsageViewModel.openUsageAccessSettings(dialog.requireActivity())
                dialog.dismissAllowingStateLoss()
            }
        }
        dialog.show(childFragmentManager, dialog.TAG)
    }
}
