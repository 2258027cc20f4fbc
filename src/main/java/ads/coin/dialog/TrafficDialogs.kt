package ads.coin.dialog

import IxsaNix.TrafficPageBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.remoteconfig.ContentSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.DataUsageViewModel
import app.auth.QuantityDialogFragment
import kotlinx.coroutines.launch
import com.app.mobile.ui.core.R
import java.util.Calendar

class TrafficDialogs : Fragment() {

    private val dataUsageViewModel: DataUsageViewModel by viewModels()

    private val actionDialog by lazy { ActionDialogFragment() }

    private lateinit var pageBinding: TrafficPageBinding

    private val trafficAdapter by lazy { TrafficListAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageBinding = TrafficPageBinding.inflate(inflater, container, false)
        return pageBinding.root
    }

    // Shows this month's traffic so far, per app; the plan button opens the dialog that sets the monthly plans.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        pageBinding.recyclerView.adapter = trafficAdapter
        pageBinding.quotaButton.setOnClickListener {
            QuantityDialogFragment().show(childFragmentManager, QuantityDialogFragment::class.java.simpleName)
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val flowList = dataUsageViewModel.loadFlows(day)
            showFlows(flowList, flowList?.sumOf { it.flowCount } ?: 0L, day)
        }
    }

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
        pageBinding.totalText.text = getString(R.string.data_usage_total, (totalBytes / (1024 * 1024)).toInt(), day)
        trafficAdapter.setItems(flowList, true)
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
