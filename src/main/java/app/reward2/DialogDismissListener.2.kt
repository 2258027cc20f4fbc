package app.reward2

import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher

class RewardDialogDismissListener(private val fragment: RewardDialogFragment) : ActivityLauncher {

    override fun launch(activity: FragmentActivity) {
        fragment.dismissAllowingStateLoss()
    }
}
