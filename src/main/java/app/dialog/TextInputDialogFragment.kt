package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.binding.TextInputDialogBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder

class TextInputDialogFragment : BaseBindingDialogFragment<TextInputDialogBinding>() {

    var message = ""
    var onNeutralAction: (() -> Unit) = {}
    var onConfirmAction: (() -> Unit) = {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TextInputDialogBinding {
        return TextInputDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.tvMessage.text = message
        binding.btnConfirm.setOnClickListener {
            onConfirmClicked(
                this
            )
        }
        binding.btnNeutral.setOnClickListener { onNeutralClicked(this) }
    }

    private fun onConfirmClicked(fragment: TextInputDialogFragment) {
        fragment.dismiss()
        fragment.onConfirmAction.invoke()
    }

    private fun onNeutralClicked(fragment: TextInputDialogFragment) {
        fragment.onNeutralAction.invoke()
        fragment.dismiss()
    }

    override fun getLogTag(): String = StringDecoder.decode(
        "", ""
    )
}
