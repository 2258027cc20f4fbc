package app.settings

import app.prefs.PrefsHolder as AppPreferences
import app.text.StringDecoder

object SwitchPrefs {
    @JvmField
	val notificationKey: String = StringDecoder.decode("",
            "")

    @JvmField
	val bulletScreensKey: String = StringDecoder.decode("",
            "")

    @JvmField
	val vibrateKey: String = StringDecoder.decode("",
            "")

	// All switches default to enabled when nothing has been stored yet
	fun getBulletScreensSwitch(): Boolean {
        return AppPreferences.instance().getBoolean(bulletScreensKey, true)
    }

	fun getNotificationSwitch(): Boolean {
        return AppPreferences.instance().getBoolean(notificationKey, true)
    }

	fun getVibrateSwitch(): Boolean {
        return AppPreferences.instance().getBoolean(vibrateKey, true)
    }

	fun setBulletScreensSwitch(bulletScreensSwitch: Boolean) {
        AppPreferences.instance().putBoolean(bulletScreensKey, bulletScreensSwitch)
    }

	fun setNotificationSwitch(notificationSwitch: Boolean) {
        AppPreferences.instance().putBoolean(notificationKey, notificationSwitch)
    }

	fun setVibrateSwitch(vibrateSwitch: Boolean) {
        AppPreferences.instance().putBoolean(vibrateKey, vibrateSwitch)
    }
}
