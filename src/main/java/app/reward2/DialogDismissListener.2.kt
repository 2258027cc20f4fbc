package app.reward2

import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher

class DialogDismissListener(private val fragment: RewardDialogFragment) : ActivityLauncher {

    override fun launch(activity: FragmentActivity) {
        fragment.dismissAllowingStateLoss()
    }
}
