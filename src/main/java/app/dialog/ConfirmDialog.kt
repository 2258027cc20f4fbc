package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentManager
import app.remoteconfig.BaseBindingDialogFragment
import app.databinding.ConfirmDialogBinding
import app.permission.setGone
import app.permission.setVisible
import app.text.StringDecoder

class ConfirmDialog : BaseBindingDialogFragment<ConfirmDialogBinding>() {
    companion object {
        @JvmField
        val dialogTag = StringDecoder.decode("", "")

        @JvmStatic
        fun create(title: String = "", msg: String = "", confirm: () -> Unit = {}) = ConfirmDialog().apply {
            this.title = title
            message = msg
            confirmAction = confirm
        }
    }

    var title: String = ""
    var message: String = ""
    var confirmLabel: String = StringDecoder.decode("", "")
    var alternateLabel: String = StringDecoder.decode("", "")
    var confirmAction: () -> Unit = {}
    var alternateAction: () -> Unit = {}

    override fun getLogTag() = dialogTag
    override fun getHeight() = MATCH_PARENT
    override fun getWidth() = MATCH_PARENT
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ConfirmDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        isCanceledOnTouchOutside = false
        isCancelable = false
        binding.titleText.text = title
        binding.messageText.text = message
        if (message.isBlank()) binding.messageText.setGone() else binding.messageText.setVisible()
        binding.alternateButton.text = alternateLabel
        binding.confirmButton.text = confirmLabel
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            confirmAction()
            dismiss()
        }
        binding.alternateButton.setOnClickListener {
            alternateAction()
            dismiss()
        }
    }

    fun showIn(fm: FragmentManager) = show(fm, dialogTag)
}
