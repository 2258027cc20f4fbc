package ads.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import databinding.RuleDialogBinding

class RuleDialog : BaseBindingDialogFragment<RuleDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = RuleDialog()
    }

    override fun getLogTag(): String =
        StringDecoder.decode("", "")
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RuleDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
