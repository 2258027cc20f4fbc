package app.permission

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.PrefsHolder
import app.permission.AndroidUtils as SettingsLauncher
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import java.io.File

object AdViewUtils {

    // Preference keys that record whether a permission has already been requested
    val firstRequestKey = StringDecoder.decode("", "")
    val secondRequestKey = StringDecoder.decode("", "")
    val thirdRequestKey = StringDecoder.decode("", "")
    val fourthRequestKey = StringDecoder.decode("", "")
    val fifthRequestKey = StringDecoder.decode("", "")

    fun shouldShowRationale(activity: Activity): Boolean = isPermanentlyDenied(activity) || isFourthPermanentlyDenied(activity)

    fun isGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isPermanentlyDenied(activity: Activity): Boolean {
        return !isGranted(activity) && !shouldShowFifthRationale(activity) && wasFirstRequested()
    }

    fun wasFirstRequested(): Boolean = PrefsHolder.instance().getBoolean(firstRequestKey, false)

    fun isSecondGranted(context: Context): Boolean = ContextCompat.checkSelfPermission(
        context,
        StringDecoder.decode("", "")
    ) == PackageManager.PERMISSION_GRANTED


    fun isSecondPermanentlyDenied(activity: Activity): Boolean {
        return !isSecondGranted(activity) && !shouldShowThirdRationale(activity) && wasThirdRequested()
    }

    fun wasThirdRequested(): Boolean = PrefsHolder.instance().getBoolean(thirdRequestKey, false)

    fun isAnyOfTwoGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ) == PackageManager.PERMISSION_GRANTED
    }


    fun isThirdGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun wasFifthRequested(): Boolean = PrefsHolder.instance().getBoolean(fifthRequestKey, false)

    fun isLegacyGranted(context: Context): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // From API 29 on this check is treated as granted
            return true
        }
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode(
                "",
                ""
            )
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isFourthPermanentlyDenied(activity: Activity): Boolean {
        return !isLegacyGranted(activity) && !shouldShowFifthRationale(activity) && wasSecondRequested()
    }

    fun wasSecondRequested(): Boolean = PrefsHolder.instance().getBoolean(secondRequestKey, false)

    fun wasFourthRequested(): Boolean = PrefsHolder.instance().getBoolean(fourthRequestKey, false)

    fun shouldShowSecondRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            StringDecoder.decode("", "")
        )
    }

    fun shouldShowThirdRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            StringDecoder.decode("", "")
        )
    }


    fun shouldShowFourthRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            StringDecoder.decode("", "")
        )
    }

    fun shouldShowFifthRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            StringDecoder.decode("", "")
        )
    }

    fun showRationaleDialog(context: Context, perm: String) {
        val title = perm
        val msg = context.resources.getString(R.string.permission_rationale_message, perm)
        AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(
                StringDecoder.decode("", ""),
            ) { _, _ -> SettingsLauncher.openAppSettings(context) }
            .setNegativeButton(
                StringDecoder.decode("", ""),
                DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }
            )
            .create()
            .show()
    }

    fun markAllRequested() {
        markFirstRequested()
        markSecondRequested()
    }

    fun markFirstRequested() {
        PrefsHolder.instance().putBoolean(firstRequestKey, true)
    }

    fun markThirdRequested() {
        PrefsHolder.instance().putBoolean(thirdRequestKey, true)
    }

    fun markFifthRequested() {
        PrefsHolder.instance().putBoolean(fifthRequestKey, true)
    }

    fun markSecondRequested() {
        PrefsHolder.instance().putBoolean(secondRequestKey, true)
    }

    fun markFourthRequested() {
        PrefsHolder.instance().putBoolean(fourthRequestKey, true)
    }

    // The name of this process (the package name in the app's main process), as ForegroundTracker compares it.
    fun readProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            File("/proc/self/cmdline").readText().trimEnd('\u0000')
        }
}
