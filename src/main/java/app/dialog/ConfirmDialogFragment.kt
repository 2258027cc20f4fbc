package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import databinding.ConfirmDialogBinding

class ConfirmDialogFragment : BaseBindingDialogFragment<ConfirmDialogBinding>() {

    var confirmAction: () -> Unit = {}

    override fun initViews() {
        arguments?.getString(ObfuscatedStrings.StringDecoder.decode("", ""))?.let {
            binding.message.text = it
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            confirmAction.invoke()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ConfirmDialogBinding.inflate(inflater, container, false)

    override fun getLogTag() = ObfuscatedStrings.StringDecoder.decode("", "")

    companion object {
        fun newInstance(hint: String? = null): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val arg = Bundle()
            arg.putString(ObfuscatedStrings.StringDecoder.decode("", ""), hint)
            fragment.arguments = arg
            return fragment
        }
    }
}
