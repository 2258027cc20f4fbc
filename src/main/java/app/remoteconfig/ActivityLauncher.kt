package app.remoteconfig

import androidx.fragment.app.FragmentActivity

interface ActivityLauncher {

    fun launch(activity: FragmentActivity)
}
