package app.reward2

import app.loading.SpinnerDialog

object SpinnerDialogProvider : () -> SpinnerDialog {
    override fun invoke(): SpinnerDialog = SpinnerDialog()
}
