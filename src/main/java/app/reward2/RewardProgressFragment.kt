package app.reward2

import ad.flyweight.AdFlyweight2 as Ad
import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker as AdRewardLogger
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ad.AdEvent
import app.ads.error.BaseError
import app.databinding.RewardProgressBinding
import app.ads.bidding.TaskCoordinator as EventReporter
import eventbus.EventBus as EventBusCore
import eventbus.ServiceLocator as EventBusProvider
import app.remoteconfig.CoordinatedBinding
import app.reward.TaskSlot
import app.text.StringDecoder
import app.permission.ToastUtils.showMessage
import app.json2.TimeSync
import app.tracking.EventTracker
import app.permission.CountdownTimer
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.visible
import com.app.mobile.ui.core.R
import device.info.getScreenWidth
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardProgressFragment : CoordinatedBinding<RewardProgressBinding>() {
    private var adSlot: CoinBalance? = null
    override fun getWidth(): Int
        = -1
    override fun getHeight(): Int
        = -1
    override fun getDimAmount(): Float
        = 0.85F
    override fun getLogTag(): String
        = StringDecoder.decode(
            "",
            ""
        )

    private val viewModel: WithdrawViewModel2 by viewModels()

    override fun initViews() {
        adSlot = arguments?.getString(
            StringDecoder.decode("", "")
        ).parseEntry()
        viewModel.selectedCount.value = adSlot?.coin ?: 0
        viewModel.pendingCount.value = WalletManager.getAdCount()
        viewModel.doneCount.value = 5

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pendingCount.collect { value ->
                    binding.countText.text = "$value"
                    binding.progressBar.setProgress(
                        (value * 100.0f / viewModel.doneCount.value.toFloat()).toInt()
                    )
                    if (value >= viewModel.doneCount.value) {
                        binding.totalText.text = StringDecoder.decode(
                            "",
                            ""
                        )
                        binding.hintView.setGone()
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.doneCount.collect { value ->
                    binding.slashText.text = "/$value"
                    binding.progressBar.setProgress(
                        (viewModel.pendingCount.value.toFloat() * 100.0f / value).toInt()
                    )
                }
            }
        }
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            TaskSlot::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskSlot ->
            viewModel.pendingCount.value = WalletManager.getAdCount()

            if (viewModel.pendingCount.value >= viewModel.doneCount.value) {
                ToastUtils.show(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            } else {
                ToastUtils.show(
                    StringDecoder.decode("", "") +
                        (viewModel.doneCount.value - viewModel.pendingCount.value) +
                        StringDecoder.decode(
                            "",
                            ""
                        )
                )
            }
        }
        startHourCountdown()
        binding.loadingView.visible()
        binding.loadingView.start()
        lifecycleScope.launch {
            delay(2000)
            loadAd()
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        if (viewModel.pendingCount.value >= viewModel.doneCount.value) {
            dismissAllowingStateLoss()
            walletItemListener?.onWalletItem(adSlot)
        } else {
            EventTracker.trackEvent(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            notifyHostCancelled()
            AdSlotManager.getInstance().requestRewardAds(
                2000,
                adStateListener = object : AdStateListener {
                    override fun onAdLoaded(ad: Ad) {
                        val activity = activity
                        if (activity != null) {
                            notifyHostClosed()
                            ad.show(activity, binding.rootLayout, object : AdEventListener {
                                override fun onAdShown() {
                                }

                                override fun onAdClicked() {
                                    AdSlotManager.getInstance().preloadAds(
                                        1040,
                                        getScreenWidth(activity),
                                        resources.getDimension(R.dimen.ad_preload_height).toInt()
                                    )
                                }

                                override fun onAdFailed(error: BaseError) {
                                    notifyHostClosed()
                                    ToastUtils.show(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        )
                                    )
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
                                    AdRewardLogger.log(
                                        "", "", uuid,
                                        "", "", adId,
                                        "", "", requestId
                                    )
                                    showMessage(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        )
                                    )
                                    EventReporter.report(
                                        StringDecoder.decode("", ""),
                                        AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
                                    )
                                    val event = RewardEarnedEvent()
                                    EventBusProvider.getViewModel(EventBusCore::class.java)
                                        .postEvent(RewardEarnedEvent::class.java.name, event, 0L)
                                }
                            })
                        }
                    }

                    override fun onAdFailed() {
                        notifyHostClosed()
                        ToastUtils.show(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    }
                },
                coroutineScope = lifecycleScope
            )
        }
    }

    private fun startHourCountdown() {
        lifecycleScope.launch {
            val hour = 1000 * 60 * 60
            // Start a new hourly window once the previous one has fully elapsed
            if (WalletManager.getLastTimestamp() + hour < TimeSync.elapsedMillis) {
                WalletManager.setLastTimestamp(TimeSync.elapsedMillis)
            }
            CountdownTimer.startCountdown(
                ((WalletManager.getLastTimestamp() + hour - TimeSync.elapsedMillis) / 1000).toInt(),
                lifecycleScope,
                {
                    binding.hourText.text = TimeSync.formatDuration(it) +
                        StringDecoder.decode(
                            "",
                            ""
                        )
                },
            ) {
                launchHourCountdown(hour)
            }
        }
    }

    private fun launchHourCountdown(hour: Int) {
        lifecycleScope.launch {
            delay(1000)
            if (WalletManager.getLastTimestamp() + hour <= TimeSync.elapsedMillis) {
                if (WalletManager.getAdCount() < 5) {
                    WalletManager.decrementAdCount()
                    binding.progressBar.setProgress(0)
                    binding.countText.text = "${WalletManager.getAdCount()}"
                    binding.slashText.text = "/5"
                }
                WalletManager.setLastTimestamp(
                    TimeSync.elapsedMillis
                )
                startHourCountdown()
            }
        }
    }

    private fun loadAd() {
        AdSlotManager.getInstance().requestAds(
            slotId = 1040,
            adWidth = resources.getDimension(R.dimen.ad_expected_width).toInt(),
            adHeight = resources.getDimension(R.dimen.ad_expected_height).toInt(),
            adStateListener = object : AdStateListener {
                override fun onAdLoaded(ad: Ad) {
                    binding.adContainer.visible()
                    AdSlotManager.getInstance().requestAdsForSlot(
                        1040,
                        resources.getDimension(R.dimen.ad_size_width).toInt(),
                        resources.getDimension(R.dimen.ad_size_height).toInt(),
                    )
                    ad.show(requireActivity(), binding.adContainer, object : AdEventListener {
                        override fun onAdShown() {
                        }

                        override fun onAdClicked() {
                        }

                        override fun onAdFailed(error: BaseError) {
                            binding.adContainer.setGone()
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
                            AdRewardLogger.log(
                                "", "", uuid,
                                "", "", adId,
                                "", "", requestId
                            )
                            binding.adContainer.setGone()
                        }

                    })
                }

                override fun onAdFailed() {
                    binding.adContainer.setGone()
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    override fun onResume() {
        super.onResume()
        notifyHostClosed()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RewardProgressBinding {
        return RewardProgressBinding.inflate(inflater, container, false)
    }
}
