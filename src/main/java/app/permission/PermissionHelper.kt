package app.permission

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings
import app.json2.TimeSync

object PermissionHelper {

    const val REQUEST_CODE = 17

    @JvmField
    val storagePermission: String = ObfuscatedStrings.decode(
        "",
        ""
    )

    @JvmField
    val manageStoragePermission: String = ObfuscatedStrings.decode(
        "",
        ""
    )

    const val ONE_DAY_MILLIS = 86400000

    @JvmField
    val requestedKey: String = ObfuscatedStrings.decode(
        "",
        ""
    )

    @JvmField
    val legacyRequestedKey: String = ObfuscatedStrings.decode(
        "",
        ""
    )

    @JvmField
    val timestampKeyFormat: String = ObfuscatedStrings.decode(
        "",
        ""
    )

    fun shouldShowRationale(activity: Activity): Boolean {
        return shouldShowRationaleFor(activity, storagePermission)
    }

    fun shouldShowRationaleFor(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    // True once at least a day has passed since the permission was last requested.
    fun canShowRationaleAgain(permission: String): Boolean {
        val now = TimeSync.elapsedMillis()
        val lastRequestTime = PrefsHolder.get().getLong(String.format(timestampKeyFormat, permission), 0L)
        return now - lastRequestTime >= ONE_DAY_MILLIS
    }

    fun shouldShowManageStorageRationale(activity: Activity): Boolean {
        return shouldShowRationaleFor(activity, manageStoragePermission)
    }

    fun hasRequestedStorage(): Boolean =
        PrefsHolder.get().getBoolean(requestedKey, false)

    fun hasPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            storagePermission
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission(context: Context): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ||
                ContextCompat.checkSelfPermission(
                    context,
                    manageStoragePermission
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    fun hasManageStorageAccess(context: Context): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                manageStoragePermission
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
    }

    fun hasRequestedManageStorage(): Boolean =
        PrefsHolder.get().getBoolean(legacyRequestedKey, false)

    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(storagePermission),
            REQUEST_CODE
        )
    }

    fun recordRequestTime(permission: String) {
        val prefs = PrefsHolder.get()
        prefs.setLong(String.format(timestampKeyFormat, permission), TimeSync.elapsedMillis())
    }

    fun markRequested() {
        PrefsHolder.get().setBoolean(requestedKey, true)
    }
}
