package app.account

interface DialogView {
    fun onPositiveClick()

    fun onNegativeClick()

    fun onShown()

    fun onDismissed()

    object Helper {

        @JvmStatic
        fun attach(dialog: DialogView) = Unit

        @JvmStatic
        fun detach(dialog: DialogView) = Unit
    }
}
