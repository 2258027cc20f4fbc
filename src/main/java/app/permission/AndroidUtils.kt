/*
 * Small Android helpers reached either through the object or through instance, which returns the
 * same object: open this app's system settings page, check whether an activity can still be used,
 * and read the screen width.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AndroidUtils {

    val instance: AndroidUtils
        get() = this

    // Opens this app's page in the system settings
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Needed because the context may be an application context, and starting an activity from
        // outside an activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * A null activity counts as invalid, as does one that is finishing or already destroyed.
     */
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    fun getScreenWidth(context: Context): Int = device.info.getScreenWidth(context)
}
