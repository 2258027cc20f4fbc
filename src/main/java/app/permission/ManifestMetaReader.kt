/*
 * Reads string values from the application's manifest meta-data and supplies a fallback for null
 * or empty strings.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

fun getMetaData(ctx: Context?, key: String?): String? {
    var str: String? = null
    ctx?.let {
        if (!TextUtils.isEmpty(key)) {
            try {
                val packageManager = ctx.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                    val bundle = applicationInfo.metaData
                    if (bundle != null) {
                        // getString yields null when the key is absent or holds a non-string
                        // value, such as integer meta-data.
                        str = bundle.getString(key)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }
        return str
    }
    return null

}

fun String?.valueOrDefault(defaultValue: String): String {
    // For null or "" the default is returned, and "x" stays "x".
    return if (this.isNullOrEmpty()) defaultValue else this
}
