package app.reward.dialog

import app.ads.error.BaseError as AdError
import ad.flyweight.ArgChecker as AdChecks
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import androidx.lifecycle.lifecycleScope
import app.text.StringDecoder as StringCipher
import app.ads.bidding.TaskCoordinator as CoinHolder
import com.app.mobile.ui.core.R
import app.reward.dialog.ConfigStore.ConfigHolder
import app.permission.ToastUtils as PromptOptions
import app.reward.dialog.FeatureGate.FeatureGateHolder
import app.remoteconfig.ForegroundTracker
import app.reward.dialog.AdImpressionInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.slot.AdSlotManager as AdTracker
import app.permission.ToastUtils as Prompts
import app.tracking.EventTracker

internal class AdLoadLambda(
    private val adFlyweight: AdFlyweight2,
    private val dialog: CountdownAdDialog,
) {
    suspend operator fun invoke() {
        delay(1000)
        ForegroundTracker.getInstanceHolder().run {
            val activity = currentActivity
            activity?.let {
                adFlyweight.show(activity, dialog.binding.layout, object : AdEventListener {
                    override fun onAdShown() {
                        EventTracker.trackShown(
                            StringCipher.decode(
                                "",
                                ""
                            )
                        )
                    }

                    override fun onAdFailed(adError: AdError) {
                        dialog.getAdLoader().dismissAllowingStateLoss()
                        Prompts.show(
                            "",
                            "",
                            PromptOptions.DEFAULT
                        )
                        dialog.binding.closeView.isClickable = true
                    }

                    override fun onAdClicked() {
                        dialog.getAdLoader().dismissAllowingStateLoss()
                        dialog.markShown()
                        EventTracker.trackClicked(
                            StringCipher.decode(
                                "",
                                ""
                            )
                        )
                        dialog.lifecycleScope.launch {
                            delay(5000)
                            AdTracker.instance.configure(
                                1040,
                                activity.resources.getDimension(R.dimen.ad_container_height).toInt()
                            )
                            AdTracker.instance.configure(1020)
                            ConfigHolder.getConfig().load()
                            if (!FeatureGateHolder.isAllowed()) {
                                EventTracker.trackEvent(
                                    StringCipher.decode(
                                        "",
                                        ""
                                    )
                                )
                                AdTracker.instance.requestAds(
                                    1022,
                                    callback = CountdownAdDialog.AdLoadCallback(dialog),
                                    scope = dialog.lifecycleScope
                                )
                            }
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
                        AdChecks.requireNotNulls(
                            "",
                            "",
                            uuid,
                            "",
                            "",
                            adId,
                            "",
                            "",
                            requestId
                        )
                        EventTracker.trackBidWon(
                            StringCipher.decode(
                                "",
                                ""
                            )
                        )
                        val buyerBidPrice = FirstTaskManager.loadReport()?.price ?: 0
                        // The task is chosen by whether the summed price passes the threshold
                        val taskId =
                            if (price + buyerBidPrice > 3000000L) StringCipher.decode(
                                "",
                                ""
                            ) else StringCipher.decode(
                                "",
                                ""
                            )
                        CoinHolder.getCoinHolder()
                            .submitTask(taskId, AdImpressionInfo(uuid, slotId, platformId, adId, price, adActivityTime))
                        dialog.setupView()
                    }
                })
            }
        }
    }
}
