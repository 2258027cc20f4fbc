package app.remoteconfig

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.flags.FlagStore
import app.permission.AdViewUtils
import app.permission.AppContextHolder
import app.reward.dialog.AlertNotifier
import app.reward.dialog.FirstTaskManager
import app.text.ObfuscatedStrings
import Tracking.Logger.AdLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {


        /**
         * 退到后台时是否发送广播并延迟检查；为 false 时跳过一次并恢复为 true。
         */
        var shouldNotify =
            true

        @get:JvmName("instanceValue")
        val instance: ForegroundTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ForegroundTracker()
        }

        // The forms callers reach the one tracker under.
        fun get(): ForegroundTracker = instance

        fun getInstance(): ForegroundTracker = instance

        @get:JvmName("instanceHolderValue")
        val instanceHolder: ForegroundTracker
            get() = instance

        fun getInstanceHolder(): ForegroundTracker = instance
    }

    val activities: MutableSet<Activity> = HashSet()

    private var startedCount = 0
    var visibleCount = 0
        private set
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AdLogger.getLogger(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        ).log(
            ObfuscatedStrings.decode(
                "",
                ""
            ) + activity
        )
        currentActivity = activity
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        AdLogger.getLogger(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        ).log(
            ObfuscatedStrings.decode(
                "",
                ""
            ) + activity
        )
        startedCount++

        if (activity is BaseActivity && !activity.shouldFitSystemWindows()) {
            visibleCount++
        }
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        AdLogger.getLogger(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        ).log(
            ObfuscatedStrings.decode(
                "",
                ""
            ) + activity
        )
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        AdLogger.getLogger(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        ).log(
            ObfuscatedStrings.decode(
                "",
                ""
            ) + activity
        )
    }

    override fun onActivityStopped(activity: Activity) {
        AdLogger.getLogger(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        ).log(
            ObfuscatedStrings.decode(
                "",
                ""
            ) + activity
        )

        if (startedCount > 0) {
            startedCount--
            if (activity is BaseActivity && !activity.shouldFitSystemWindows()) {
                if (visibleCount > 0) visibleCount--
            }
        }

        // 变后台：发广播，3s 后仍在后台则按开关决定是否弹通知
        if ((activity !is BaseActivity || !activity.shouldFitSystemWindows())
            && startedCount == 0 && AdViewUtils.readProcessName() == activity.packageName
        ) {
            if (shouldNotify) {
                activity.sendBroadcast(
                    Intent(
                        activity.packageName + ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                )

                val owner = ProcessLifecycleOwner.get()
                LifecycleScopeHelper.resolveScope(
                    "",
                    "",
                    owner,
                    owner
                ).launch {
                    // 固定延迟
                    delay(3000)

                    if (!FlagStore.enabled) {
                        // 仍处于后台
                        if (ApplicationLifecycleObserver.isInBackground()) {
                            if (FirstTaskManager.enabled) {
                                AlertNotifier.showNotification(AppContextHolder.context!!)
                            }
                        }
                    }

                }
            } else {
                // 本次跳过，下次恢复
                shouldNotify = true
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        AdLogger.getLogger(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        ).log(
            ObfuscatedStrings.decode(
                "",
                ""
            ) + activity
        )
        activities.remove(activity)
    }
}

class ReceiverDispatcher(
    val primary: SdkModule,
    private val secondary: IntentReceiver? = null
) {

    fun dispatch(context: Context, intent: Intent) {
        secondary?.onReceive(context, intent)
    }

    companion object {
        var instance: ReceiverDispatcher? = null
    }

    init {
        instance = this
    }
}


object LifecycleScopeHelper {
    @JvmStatic
    fun resolveScope(
        tag: String,
        seed: String,
        owner: LifecycleOwner,
        fallback: LifecycleOwner
    ): LifecycleCoroutineScope = fallback.lifecycleScope
}
