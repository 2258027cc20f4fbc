package app.splash

import ad.flyweight.AdFlyweight2
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.CoroutineScope
import app.text.StringDecoder

internal class AdRevealOnLifecycleLambda(
    private val adFlyweight: AdFlyweight2,
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Fades the ad slot in and shows the ad each time the lifecycle reaches the chosen state
        activity.lifecycle.repeatOnLifecycle(if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")) Lifecycle.State.CREATED else Lifecycle.State.STARTED) {
            ViewCompat.animate(activity.binding.adSlot).alpha(1.0f).setDuration(400L).start()
            activity.adController.start()
            adFlyweight.show(activity, activity.binding.adSlot, activity)
        }
    }
}
