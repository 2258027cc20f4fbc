package ads.coin.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseBindingDialogFragment
import IxsaNix.ActionDialogBinding
import app.text.StringDecoder

class ActionDialogFragment : BaseBindingDialogFragment<ActionDialogBinding>() {

    // The tag the dialog is shown under.
    val TAG: String
        get() = getLogTag()

    override fun getLogTag(): String
        = StringDecoder.decode(
            "",
            ""
        )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActionDialogBinding {
        return ActionDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            affirmListener?.display("")
        }
    }
}
