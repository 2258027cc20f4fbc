package app.ads.ui

import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils

class DialogShowCallback(private val dialog: BaseBindingDialogFragment<*>) : ActivityLauncher {
    override fun launch(activity: FragmentActivity) {
        DialogUtils.newInstance(StringDecoder.decode("", "")).let { dialogGuaranteedFragment ->
            val dialogGuaranteed = dialog.requireActivity().supportFragmentManager
            DialogHelper.showDialog("", "", dialogGuaranteed, "", "", dialogGuaranteedFragment, dialogGuaranteed)
        }
    }

}
