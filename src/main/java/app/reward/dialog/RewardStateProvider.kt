package app.reward.dialog

import app.remoteconfig.BaseBindingDialogFragment
import com.app.mobile.ui.core.DialogUtils

/**
 * Supplies the dialog fragment provided by DialogUtils.
 */
object RewardStateProvider : () -> BaseBindingDialogFragment<*> {
    override fun invoke() = DialogUtils.getTaskDialog()

    /** A new dialog from [invoke]; the name the reward dialog calls. */
    fun getInstance(): BaseBindingDialogFragment<*> = invoke()
}
