/*
 * Gathers the device facts that requests send. Most values are read fresh from Build, the default
 * locale or the app context on each access. The installation id is created once and persisted
 * through the prefs store. launchTime is captured when DeviceInfo is first touched.
 */
package app.ads.network

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.permission.AppContextHolder
import app.prefs.PrefsHolder
import java.util.Locale
import java.util.UUID

/**
 * The device as the requests describe it. Identifiers the app has no permission or library for
 * (IMEI, MAC, OAID) are null.
 */
object DeviceInfo {
    private const val KEY_LDID = "device_ldid"

    // When this process started.
    @JvmField
    val launchTime: Long = System.currentTimeMillis()

    // A random id kept for this installation.
    val ldid: String by lazy {
        // A stored empty or missing value counts as absent, so a new UUID is generated and saved.
        // Later reads in this process reuse the lazy value without reading prefs.
        PrefsHolder.get().getString(KEY_LDID, "").takeUnless { it.isNullOrEmpty() }
            ?: UUID.randomUUID().toString().also { PrefsHolder.get().putString(KEY_LDID, it) }
    }

    val packageName: String?
        get() = AppContextHolder.context?.packageName

    val anid: String
        @SuppressLint("HardwareIds")
        get() = AppContextHolder.context?.let {
            // Without a context, or when the setting returns null, the id is reported as an empty
            // string.
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""

    val oaid: String? = null
    val imei: String? = null
    val mac: String? = null

    val romName: String
        get() = Build.MANUFACTURER

    val romVersion: String
        get() = Build.DISPLAY

    val ntv: String
        get() = Build.VERSION.RELEASE

    val cntv: String
        get() = Build.VERSION.SDK_INT.toString()

    val cc: String
        get() = Locale.getDefault().country

    // No other package name is reported than the app's own.
    fun customPackageName(): String? = null

    /**
     * Returns ldid, so the first call may create and store it.
     */
    fun getInfo(): String = ldid
}
