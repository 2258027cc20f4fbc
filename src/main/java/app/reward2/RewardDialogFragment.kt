package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import ads.container.TextAnimations
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.error.BaseError as AdError
import app.ads.tracking.AdLogHelper
import app.remoteconfig.ActivityLauncher as ActivityCallback
import app.dialog.AnimationValues
import app.dialog.EventReporter
import app.permission.ToastUtils
import app.permission.startOfDay
import eventbus.EventBus
import eventbus.ServiceLocator
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.json2.TimeSync
import com.app.mobile.ui.core.R
import kotlinx.coroutines.flow.FlowCollector

class RewardClaimSheetFragment : app.dialog.BaseSheetFragment() {
    private val viewModel: RewardViewModel by viewModels()
    private val adapter by lazy { ItemAdapter(requireContext(), null) }
    lateinit var pulseAnimator: ObjectAnimator

    /** The first tier of the sorted list: the list is redrawn with it. */
    fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        adapter.selectedIndex = adapter.items.indexOf(withdrawItemData)
        adapter.notifyDataSetChanged()
    }

    private class CoinCountCollector(private val owner: RewardClaimSheetFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val text = owner.binding.countText.text
            if (text.isEmpty()) {
                owner.binding.countText.text = (value / TaskCoordinator.localTaskManager.scale).toString()
            } else {
                val view = owner.binding.countText
                val current = view.text.toString()
                // Animate from the value currently shown to the new one.
                val normalized =
                    if (current.contains(StringDecoder.decode("", ""))) {
                        current.replace(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                    } else {
                        current
                    }
                val animator = ValueAnimator.ofFloat(
                    normalized.toFloat(),
                    AnimationValues.toDisplayValue(TaskCoordinator, value),
                ).setDuration(400L)
                val format = StringDecoder.decode("", "") +
                    StringDecoder.decode("", "") + "f"
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener(TextAnimations.TextUpdateListener(view, format))
                animator.start()
            }
        }
    }

    private class TopItemCollector(private val owner: RewardClaimSheetFragment) :
        FlowCollector<List<WithdrawItem>> {
        override suspend fun emit(items: List<WithdrawItem>) {
            val sorted = items.sortedBy { it.weight }
            owner.adapter.submitList(sorted, true)
            if (sorted.isNotEmpty()) {
                owner.onWithdrawItem(sorted.first())
            }
        }
    }

    private val adStateListener =
        object : AdStateListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                notifyHostClosed()
                val activity = requireActivity()
                val layoutContainer = binding.adContainer
                adFlyweight.displayAd(
                    activity,
                    layoutContainer,
                    object : AdEventListener {
                        override fun onAdShown() { /* no-op */
                        }

                        override fun onAdFailed(adError: AdError) {
                            AdLogHelper.log(
                                "",
                                "",
                                ToastUtils,
                            )
                        }

                        override fun onAdClicked() { /* no-op */
                        }

                        override fun onBidWon(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String,
                        ) {
                            ArgChecker.checkNotNulls(
                                "",
                                "",
                                uuid,
                                "",
                                "",
                                adId,
                                "",
                                "",
                                requestId,
                            )
                            notifyHostClosed()

                            // The next claim opens one day after the start of today.
                            val zeroTime = startOfDay(TimeSync.elapsedMillis()) + 24 * 60 * 60 * 1000L
                            TaskCoordinator.setZeroTime(zeroTime)

                            val payload = RewardClaimEvent()
                            val eventBus = ServiceLocator.get(EventBus::class.java)
                            val eventName = RewardClaimEvent::class.java.name

                            EventReporter.reportEvent(
                                "",
                                "",
                                eventName,
                                eventBus,
                                eventName,
                                payload,
                                0L,
                            )

                            binding.claimButton.setImageResource(R.drawable.loading_button_bg)
                            binding.claimButton.isEnabled = false
                            pulseAnimator.end()

                            val promoDialog = PromoCodeDialog()
                            promoDialog.dismissListener = object : ActivityCallback {
                                override fun launch(activity: FragmentActivity) {
                                    AdSlotManager
                                        .getInstanceLazy()
                                        .requestAds(
                                            1020,
                                            listener = object : AdStateListener {
                                                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                                    val promoActivity = promoDialog.requireActivity()
                                                    val promoLayout = binding.adContainer
                                                    adFlyweight.displayAd(promoActivity, promoLayout, null)
                                                }

                                                override fun onAdFailed() { /* no-op */
                                                }
                                            },
                                            scope = promoDialog.lifecycleScope,
                                        )
                                }
                            }
                            promoDialog.show(
                                requireActivity().supportFragmentManager,
                                StringDecoder.decode("", ""),
                            )
                        }
                    },
                )
            }

            override fun onAdFailed() {
                AdLogHelper.log(
                    "",
                    "",
                    ToastUtils,
                )
                notifyHostClosed()
            }
        }
}
