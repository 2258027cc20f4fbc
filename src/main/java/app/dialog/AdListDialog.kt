package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.TabAdorn
import app.prefs.PrefsHolder
import app.remoteconfig.BaseBindingDialogFragment
import app.reward2.LevelListAdapter
import app.reward2.parseList
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class AdListDialog : BaseBindingDialogFragment<TabAdorn>() {
    val adapterLazy = lazy {
        LevelListAdapter(requireActivity())
    }
    val adapter get() = adapterLazy.value

    override fun getLogTag(): String {
        return StringDecoder.decode(
            "",
            ""
        )
    }
    
    override fun getHeight(): Int {
        val height = resources.getDimension(R.dimen.ad_list_dialog_height)
        return height.toInt()
    }
    
    override fun getWidth(): Int {
        val width = resources.getDimension(R.dimen.dialog_width)
        return width.toInt()
    }
    
    override fun initViews() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val rawConfig = PrefsHolder.get().getString(
            StringDecoder.decode("", ""),
            ""
        )
        val config = parseList(rawConfig)
        binding.levelList.adapter = adapter
        if (config != null) {
            val itemsSize = config.list?.size
            if (itemsSize != null) {
                binding.levelList.setItemViewCacheSize(itemsSize)
            }
        }
        config?.let {
            adapter.addItems(config.list)
        }
    }
    
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabAdorn {
        return TabAdorn.inflate(inflater, container, false)
    }
}
