package app.account

interface DialogView {
    /** The sign-in went through. */
    fun getCloseButton() {}

    /** The sign-in failed. */
    fun getConfirmButton() {}

    /** The user cancelled the sign-in. */
    fun getTitleView() {}

    /** The user denied the sign-in. */
    fun getMessageView() {}

    object Helper {

        @JvmStatic
        fun attach(dialog: DialogView) = Unit

        @JvmStatic
        fun detach(dialog: DialogView) = Unit
    }
}
