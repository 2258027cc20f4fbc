package app.reward.dialog

// Creates a new spinner dialog.
object DialogFactory : () -> app.loading.SpinnerDialog {
    override fun invoke(): app.loading.SpinnerDialog {
        return app.loading.SpinnerDialog()
    }
}
