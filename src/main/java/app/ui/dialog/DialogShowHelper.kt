/*
 * Passes its seven arguments in the same order to DialogHelper.showDialog. With four strings and
 * two FragmentManagers, a swap of two of a kind still compiles.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentManager
import app.ads.ui.DialogHelper
import app.dialog.BaseBindingDialog

/** The name some screens use for [DialogHelper]: shows the dialog under a tag decoded from the given pair. */
object DialogShowHelper {

    fun show(
        tag: String,
        licenseState: String,
        childFragmentManager: FragmentManager,
        tag1: String,
        uiStage: String,
        dialog: BaseBindingDialog<*>,
        fragment: FragmentManager
    ) = DialogHelper.showDialog(tag, licenseState, childFragmentManager, tag1, uiStage, dialog, fragment)
}
