package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ads.bidding.TaskCoordinator
import app.dialog.binding.SliderDialogBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.reward2.WalletManager
import app.text.StringDecoder
import app.util2.WindowUtils

class SliderDialogFragment : BaseBindingDialogFragment<SliderDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(taskPosition: String = StringDecoder.decode("", "")): SliderDialogFragment {
            val fragment = SliderDialogFragment()

            val extras = Bundle()
            extras.putString(StringDecoder.decode("", ""), taskPosition)
            fragment.arguments = extras
            return fragment
        }
    }

    var onCloseAction: (() -> Unit) = {}

    fun setOnPassListener(action: () -> Unit) {
        onCloseAction = action
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SliderDialogBinding {
        return SliderDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val value = (WalletManager.amountFlow.value.toFloat())
        val max = calculateDisplayAmount(TaskCoordinator.instance, value)
        binding.tvValue.text = max.toString()
        binding.progressBar.progress = (max / 5).toInt()
        binding.tvDescription.text =
            java.lang.String.format(StringDecoder.decode("", ""), max)
        binding.btnClose.setOnClickListener { onCancelClicked(this, it) }
        binding.btnConfirm.setOnClickListener { onConfirmClicked(this, it) }
    }

    private fun onCancelClicked(fragment: SliderDialogFragment, it: View) {
        fragment.dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(fragment: SliderDialogFragment, it: View) {
        fragment.dismissAllowingStateLoss()
        fragment.onCloseAction.invoke()
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.applyWindowFlags(requireActivity(), true)
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getLogTag(): String = StringDecoder.decode(
        "", ""
    )
}
