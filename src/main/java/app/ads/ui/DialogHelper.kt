package app.ads.ui

import androidx.fragment.app.FragmentManager
import app.dialog.BaseBindingDialog
import app.text.StringDecoder

object DialogHelper {

    // Shows the dialog with a tag decoded from the given encoded pair
    fun showDialog(
        tag: String,
        licenseState: String,
        childFragmentManager: FragmentManager,
        tag1: String,
        uiStage: String,
        dialog: BaseBindingDialog<*>,
        fragment: FragmentManager
    ) {
        dialog.show(
            fragment,
            StringDecoder.decode(
                tag1,
                uiStage
            )
        )
    }
}
