package app.remoteconfig

import androidx.fragment.app.FragmentActivity

fun interface ActivityLauncher {

    fun launch(activity: FragmentActivity)
}
