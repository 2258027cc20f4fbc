package app.reward2

import app.loading.SpinnerDialog

internal class CoinDialogFactory : kotlin.Function0<SpinnerDialog> {
        override operator fun invoke(): SpinnerDialog {
                return SpinnerDialog()
            }
    }
