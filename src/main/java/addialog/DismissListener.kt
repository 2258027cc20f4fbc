/*
 * Being a fun interface, it accepts a Kotlin lambda directly.
 */
package addialog

/** Told when a dialog is dismissed (set with BaseBindingDialog.setDismissListener). */
fun interface DismissListener {
    fun onDismiss()
}
