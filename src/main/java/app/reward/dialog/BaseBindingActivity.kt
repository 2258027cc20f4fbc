package app.reward.dialog

import androidx.viewbinding.ViewBinding
import app.remoteconfig.BaseBindingDialogFragment

abstract class BaseBindingActivity<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {


    abstract fun setupView()

    fun grantReward() = markShown()

    open fun init() {
    }

    fun markShown() {

        FirstTaskManager.supportWhenAvailable()


    }

}
