/*
 * Each background broadcast reaches onScene, which applies the global interval and then the
 * per-style intervals, lets pickByWeight choose among the eligible styles, and sends in the
 * process lifecycle's scope. The time records are public so RecallNotifier's writes feed these
 * checks.
 */
package app.ad.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.StyleItem
import com.app.mobile.ui.recall.RecallNotifier
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Raises the recall notification when the app goes to the background. ForegroundTracker broadcasts that moment; then,
 * once the remote config's recall interval has passed since the last recall notification, one of the config's styles
 * that lists this scene, and whose own interval has passed since it was last shown, is picked by weight and shown by
 * RecallNotifier (which records the times here). Intervals are in seconds.
 */
object SceneRecallHandler {
    /** The scene of the app going to the background, as the styles list it. */
    const val SCENE_BACKGROUND = "background"

    /** When the last recall notification was raised ([SystemClock.elapsedRealtime]). */
    var lastLaunchTime = 0L

    /** When the style of each alias was last shown ([SystemClock.elapsedRealtime]). */
    val lastShownTimes: MutableMap<String, Long> = HashMap()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent's contents are ignored; any matching broadcast counts as a background
            // event.
            onScene(context.applicationContext, SCENE_BACKGROUND)
        }
    }

    /**
     * Listens for ForegroundTracker's broadcast, whose action is the package name followed by a hidden suffix (nothing
     * in this build). The Application calls this once.
     */
    fun register(context: Context) {
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(context.packageName),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun onScene(context: Context, scene: String) {
        // No config or no recall section means no notification.
        val config = RemoteConfigManager.getConfig()?.recallNotificationConfig ?: return
        val now = SystemClock.elapsedRealtime()
        // With interval 600, a new notification needs 600000 ms since lastLaunchTime;
        // elapsedRealtime counts from boot, so the first check needs at least that much uptime.
        if (now - lastLaunchTime < config.interval * 1000L) return
        val styles = config.styles.orEmpty().filterNotNull().filter {
            // A style qualifies only with an alias and this scene listed; a null style interval
            // counts as 0, and a style never shown is timed from 0.
            it.alias != null && it.scene.orEmpty().contains(scene) &&
                now - (lastShownTimes[it.alias] ?: 0L) >= (it.interval ?: 0) * 1000L
        }
        val style = pickByWeight(styles) ?: return
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            RecallNotifier.sendRecallNotification(context, style, scene)
        }
    }

    private fun pickByWeight(styles: List<StyleItem>): StyleItem? {
        if (styles.isEmpty()) return null
        // Null and negative weights count as 0, so such styles are picked only when every weight
        // is 0.
        val total = styles.sumOf { maxOf(it.weight ?: 0, 0) }
        if (total == 0) return styles.random()
        // Weights 3, 0, 1: rest is 0..3; values 0, 1 and 2 land on the first style, while 3 passes
        // it and the zero-weight one and lands on the third.
        var rest = Random.nextInt(total)
        for (style in styles) {
            rest -= maxOf(style.weight ?: 0, 0)
            if (rest < 0) return style
        }
        return styles.last()
    }
}
