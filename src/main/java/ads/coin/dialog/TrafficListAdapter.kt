package ads.coin.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseListAdapter
import IxsaNix.TrafficItemBinding
import app.text.StringDecoder
import kotlin.math.roundToInt

class TrafficListAdapter(context: Context) : BaseListAdapter<AppEntry, TrafficItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): TrafficItemBinding {
        return TrafficItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: TrafficItemBinding, data: AppEntry) {
        viewBinding.icon.setImageDrawable(data.icon)
        viewBinding.name.text = data.name
        val megabytes = data.flowCount.formatMegabytes()
        viewBinding.flowCount.text = megabytes.toString() +
            StringDecoder.decode("", "")
    }

    // Converts a byte count to whole megabytes.
    fun Long.formatMegabytes(): Int {
        val megabytes = this / (1024.0 * 1024.0)
        return megabytes.roundToInt()
    }
}
