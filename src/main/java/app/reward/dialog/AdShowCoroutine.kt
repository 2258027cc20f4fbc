/*
 * Makes one attempt to show a loaded ad for an AdWaitDialogFragment. After a one-second wait it
 * shows the ad in the dialog's layout on the foreground activity and reacts to the ad's callbacks.
 * A failure closes the dialog's adDialog and makes the action button clickable again. A click
 * closes it, marks the dialog shown and launches the delayed follow-up in the dialog's lifecycle
 * scope. A won bid caches the impression in FirstTaskManager, stops support and sets up the
 * dialog's view again.
 */
package app.reward.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import androidx.lifecycle.lifecycleScope
import app.ads.error.BaseError
import app.remoteconfig.ForegroundTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the fallback reward ad of [dialog] a second after it loaded. A watched ad leaves the reward
 * pending (and asks for the follow-up ad); closing it records the impression and pays the task.
 */
class AdShowCoroutine(
    private val adFlyweight: AdFlyweight2,
    private val dialog: AdWaitDialogFragment
) {
    suspend fun run() {
        // A cancellable wait: if the calling scope is cancelled during it, nothing is shown.
        delay(1000)
        // With no foreground activity the run ends quietly: nothing is shown and no callback
        // fires.
        val activity = ForegroundTracker.instance.currentActivity ?: return
        adFlyweight.show(activity, dialog.binding.layout, object : AdEventListener {
            override fun onAdShown() {
            }

            override fun onAdFailed(adError: BaseError) {
                dialog.adDialog.dismissAllowingStateLoss()
                dialog.binding.actionButton.isClickable = true
            }

            override fun onAdClicked() {
                dialog.adDialog.dismissAllowingStateLoss()
                dialog.markShown()
                dialog.lifecycleScope.launch {
                    dialog.delayedAdShowTask()
                }
            }

            override fun onBidWon(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
                FirstTaskManager.cachedInfo =
                    AdImpressionInfo(uuid, slotId, platformId, adId, price, adActivityTime)
                FirstTaskManager.stopSupport()
                dialog.setupView()
            }
        })
    }
}
