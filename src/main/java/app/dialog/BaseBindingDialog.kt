package app.dialog

import androidx.viewbinding.ViewBinding
import app.remoteconfig.BaseBindingDialogFragment

abstract class BaseBindingDialog<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    var listener: RewardListener? = null

    fun setRewardListener(onRewardListener: RewardListener?) {
        this.listener = onRewardListener
    }
}
