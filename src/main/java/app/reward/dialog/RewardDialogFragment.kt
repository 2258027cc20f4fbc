package app.reward.dialog

import activities.ActivityTracker
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker as AdLog
import app.ads.error.BaseError as AdError
import androidx.lifecycle.lifecycleScope
import app.reward.dialog.FeatureGate
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdLoader
import app.reward.dialog.AdImpressionInfo
import registry.AdRegistry
import app.permission.ToastUtils as ToastType
import app.permission.ToastUtils as ToastHelper

/**
 * Builds the listener that shows the reward ad inside the dialog once it has loaded for [internalSlot].
 */
internal fun RewardDialogFragment.createRewardAdLoadListener(internalSlot: Int): AdLoadListener =
    object : AdLoadListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            EventTracker.trackLoaded(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
            AdLoader.getInstance().preloadAd(internalSlot)
            lifecycleScope.launch {
                delay(1000)
                ActivityTracker.getInstance().currentActivity?.run {
                    adFlyweight.show(this, binding.adContainer, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackShow(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                        }

                        override fun onAdFailed(adError: AdError) {
                            mDialog.dismissAllowingStateLoss()
                            ToastHelper.showToast("", "", ToastType.NORMAL)
                            binding.btnClose.isClickable = true
                        }

                        override fun onAdClicked() {
                            mDialog.dismissAllowingStateLoss()
                            taskRewardComplete()
                            EventTracker.trackClick(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                            lifecycleScope.launch {
                                AdLoader.getInstance().preloadAd(1040, this@run.resources.getDimension(R.dimen.reward_ad_size).toInt())
                                if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")) {
                                    return@launch
                                }
                                delay(5000)
                                AdRegistry.getInstance().clearPendingActions()
                                if (!FeatureGate.featureEnabled()) {
                                    EventTracker.trackRetry(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                                    AdLoader.getInstance().loadAd(
                                        internalSlot,
                                        listener = object : AdLoadListener {
                                            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                            }

                                            override fun onAdFailed() {
                                            }
                                        },
                                        scope = lifecycleScope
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
                            AdLog.log(
                                "", "", uuid,
                                "", "", adId,
                                "", "", requestId
                            )
                            EventTracker.trackBidWon(DialogUtils.getCurrentStage() + StringDecoder.decode("", ""))
                            FirstTaskManager.adRecordHolder =
                                AdImpressionInfo(uuid, slotId, platformId, adId, price, adActivityTime)
                        }
                    })
                }
            }
        }

        override fun onAdFailed() {
            mDialog.dismissAllowingStateLoss()
            ToastHelper.showToast("", "", ToastType.NORMAL)
            binding.btnClose.isClickable = true
        }
    }
