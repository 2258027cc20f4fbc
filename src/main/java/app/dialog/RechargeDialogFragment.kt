package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.permission.AndroidUtils
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import databinding.RechargeDialogBinding

class RechargeDialogFragment : BaseBindingDialogFragment<RechargeDialogBinding>() {
    override fun getLogTag(): String
        = StringDecoder.decode(
            "",
            "",
        )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RechargeDialogBinding {
        return RechargeDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.run {
            // 取消按钮
            cancelButton.setOnClickListener { view -> dismissOnClick(this@RechargeDialogFragment, view) }

            // 确认按钮
            confirmButton.setOnClickListener { view -> confirmAndDismiss(this@RechargeDialogFragment, view) }
        }
    }

    companion object {
        fun dismissOnClick(context: RechargeDialogFragment, view: View) {
            context.dismiss()
        }

        fun confirmAndDismiss(context: RechargeDialogFragment, view: View) {
            val appContext = context.requireContext()
            AndroidUtils.openAppSettings(appContext)
            context.dismiss()
        }
    }
}
