package app.dialog

import addialog.DismissListener
import androidx.viewbinding.ViewBinding
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseBindingDialogFragment

abstract class BaseBindingDialog<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    var listener: RewardListener? = null

    fun setRewardListener(onRewardListener: RewardListener?) {
        this.listener = onRewardListener
    }

    // The same values under the other names the dialogs read them by
    val rewardListener: RewardListener? get() = listener

    val adController: ActivityLauncher? get() = dismissListener

    fun adListenerOf(): ActivityLauncher? = dismissListener

    fun bindingOf(): VB = binding

    fun logMessage(message: String) = showHint(message)

    // The dismissal listener in the form without the host activity
    fun setDismissListener(listener: DismissListener?) =
        setOnDialogDismissListener(listener?.let { ActivityLauncher { _ -> it.onDismiss() } })
}
