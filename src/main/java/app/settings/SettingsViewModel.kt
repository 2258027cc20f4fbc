package app.settings

import android.app.Application
import android.content.pm.PackageManager
import app.remoteconfig.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel @Throws(PackageManager.NameNotFoundException::class) constructor(application: Application) : ResourceViewModel(application) {
    val notificationFlow by lazy {
        MutableStateFlow(
            SwitchPrefs.getNotificationSwitch()
        )
    }

    val bulletScreensFlow by lazy {
        MutableStateFlow(
            SwitchPrefs.getBulletScreensSwitch()
        )
    }

    val vibrateFlow by lazy {
        MutableStateFlow(
            SwitchPrefs.getVibrateSwitch()
        )
    }

    val versionFlow = MutableStateFlow(
        application.packageManager.getPackageInfo(
            application.packageName,
            0
        ).versionName
    )


    fun setBulletScreensSwitch(switch: Boolean) {
        SwitchPrefs.setBulletScreensSwitch(switch)
    }

    fun setNotificationSwitch(switch: Boolean) {
        SwitchPrefs.setNotificationSwitch(switch)
    }

    fun setVibrateSwitch(switch: Boolean) {
        SwitchPrefs.setVibrateSwitch(switch)
    }

}
