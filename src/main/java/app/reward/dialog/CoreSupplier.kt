package app.reward.dialog

// Supplies the dialog fragment returned by DialogUtils.getTaskDialog().
object CoreSupplier : () -> app.remoteconfig.BaseBindingDialogFragment<*> {
    override fun invoke(): app.remoteconfig.BaseBindingDialogFragment<*> {
        return com.app.mobile.ui.core.DialogUtils.getTaskDialog()
    }

    /** A new dialog from [invoke]; the name the ad-wait dialog calls. */
    fun createAdDialog() = invoke()
}
