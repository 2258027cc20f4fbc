/*
 * Holds two plan counters as StateFlows that the UI observes and the setters write, and computes
 * per-app traffic on request. loadFlows checks usage access, sums each uid's bytes from the mobile
 * and Wi-Fi summaries, then maps uids to installed apps. Nothing is cached: each call queries the
 * platform again.
 */
package app.auth

import ads.coin.dialog.AppEntry
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Process
import android.provider.Settings
import app.remoteconfig.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

/**
 * Data usage: the traffic of each app from the platform's network statistics (which need usage access), and the
 * monthly plans (MB) for mobile data and Wi-Fi that the plan dialog sets.
 */
class DataUsageViewModel(application: Application) : ResourceViewModel(application) {

    /**
     * Both plans start at 0 MB until a setter stores a value.
     */
    val mobileCounter = MutableStateFlow(0)
    val wifiCounter = MutableStateFlow(0)

    fun setMobileCounter(megabytes: Int) {
        mobileCounter.value = megabytes
    }

    fun setWifiCounter(megabytes: Int) {
        wifiCounter.value = megabytes
    }

    fun hasUsageAccess(): Boolean {
        val context = getApplication<Application>()
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * The bytes each app sent and received over mobile data and Wi-Fi in the last [days] days (today included),
     * largest first; null without usage access or when the statistics cannot be read.
     */
    fun loadFlows(days: Int): List<AppEntry>? {
        if (!hasUsageAccess()) return null
        val context = getApplication<Application>()
        val statsManager = context.getSystemService(NetworkStatsManager::class.java) ?: return null
        val start = Calendar.getInstance().apply {
            // For example, days = 7 moves back 6 days and then to midnight, so the window covers
            // today plus the six days before it. days = 1 starts at today's midnight.
            add(Calendar.DAY_OF_YEAR, 1 - days)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val end = System.currentTimeMillis()
        val bytesByUid = HashMap<Int, Long>()
        try {
            // Mobile and Wi-Fi buckets go into the same map, so an app's total is the sum over
            // both networks.
            for (type in intArrayOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)) {
                @Suppress("DEPRECATION")
                val stats = statsManager.querySummary(type, null, start, end)
                val bucket = NetworkStats.Bucket()
                while (stats.hasNextBucket()) {
                    stats.getNextBucket(bucket)
                    // A uid can appear in several buckets, so its bytes are added rather than
                    // replaced.
                    bytesByUid[bucket.uid] = (bytesByUid[bucket.uid] ?: 0L) + bucket.rxBytes + bucket.txBytes
                }
                stats.close()
            }
        } catch (e: Exception) {
            // A failure in either query drops the whole result instead of returning a partial map.
            e.printStackTrace()
            return null
        }
        val packageManager = context.packageManager
        return bytesByUid.mapNotNull { (uid, bytes) ->
            val packageName = packageManager.getPackagesForUid(uid)?.firstOrNull() ?: return@mapNotNull null
            try {
                val info = packageManager.getApplicationInfo(packageName, 0)
                AppEntry(packageManager.getApplicationIcon(info), packageManager.getApplicationLabel(info).toString(), bytes)
            } catch (e: PackageManager.NameNotFoundException) {
                // An app that cannot be found between the query and this lookup is left out.
                null
            }
        }.sortedByDescending { it.flowCount }
    }

    fun openUsageAccessSettings(activity: Activity) {
        // The grant is not reported back, so callers check hasUsageAccess again afterwards.
        activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}
