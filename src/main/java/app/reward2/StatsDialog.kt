package app.reward2

import databinding.StatsDialogBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup

class StatsDialog : BaseBindingDialogFragment<StatsDialogBinding>() {
    override fun getLogTag(): String =
        StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StatsDialogBinding = StatsDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
