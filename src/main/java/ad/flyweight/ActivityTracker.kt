package ad.flyweight

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker(private val transferCallback: ActivityListener? = null): Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set
    val activity: Activity?
        get() = currentActivity
    private var foregroundStartTime = 0L
    var totalForegroundTime = 0L
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        transferCallback?.onCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
        transferCallback?.onDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        transferCallback?.onPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        transferCallback?.onResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundStartTime = System.currentTimeMillis()
        currentActivity = activity
        transferCallback?.onStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        totalForegroundTime += System.currentTimeMillis() - foregroundStartTime
        transferCallback?.onStopped(activity)
    }
}
