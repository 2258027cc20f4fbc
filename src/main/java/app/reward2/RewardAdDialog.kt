package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.dialog.EventReporter
import app.json2.TimeSync
import app.permission.CountdownTimer
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.CoordinatedBinding
import app.reward.TaskSlot
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils as ClipboardHelper
import com.app.mobile.ui.core.R
import databinding.RewardDialogBinding
import device.info.getScreenWidth
import eventbus.EventBus
import eventbus.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdDialog : CoordinatedBinding<RewardDialogBinding>() {
   private var config: CoinBalance? = null
    private val viewModel: WithdrawViewModel2 by viewModels()

    override fun getLogTag(): String = StringDecoder.decode("", "")
    override fun getDimAmount(): Float = 0.85f
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        val string = arguments?.getString(StringDecoder.decode("", ""))
        config = parseEntry(string)
        viewModel.selectedCount.value = config?.coin ?: 0
        viewModel.pendingCount.value = WalletManager.getAdCount()
        viewModel.doneCount.value = 5

        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.rewardButton.setOnClickListener { onRewardClick(it) }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pendingCount.collect { i ->
                    binding.progressCount.text = "" + i
                    val f = (i * 100.0f / viewModel.doneCount.value).toInt()
                    binding.progressBar.progress = f
                    if (i >= viewModel.doneCount.value) {
                        binding.completeText.text = StringDecoder.decode("", "")
                        binding.hintView.setGone()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.doneCount.collect { i ->
                    binding.totalText.text = "/" + i
                    val f = (viewModel.pendingCount.value * 100.0f / i).toInt()
                    binding.progressBar.progress = f
                }
            }
        }

        val eventBus = ServiceLocator.get(EventBus::class.java)
        val name = TaskSlot::class.java.name
        eventBus.subscribe(
            this,
            name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: TaskSlot ->
                viewModel.pendingCount.value = WalletManager.getAdCount()
                if (viewModel.pendingCount.value >= viewModel.doneCount.value) {
                    AdLogHelper.log("", "", ToastUtils)
                } else {
                    val str = StringDecoder.decode("", "") + (viewModel.doneCount.value - viewModel.pendingCount.value) + StringDecoder.decode("", "")
                    ClipboardHelper.copyText(str)
                }
            }
        )

        startCountdown()
        binding.rewardAnimation.setVisible()
        binding.rewardAnimation.playAnimation()
    }

    private fun startCountdown() {
        lifecycleScope.launch {
            if (WalletManager.getLastTimestamp() + 3600000 < TimeSync.elapsedMillis()) {
                WalletManager.setLastTimestamp(TimeSync.elapsedMillis())
            }
            val millis = ((WalletManager.getLastTimestamp() + 3600000 - TimeSync.elapsedMillis()) / 1000).toInt()
            CountdownTimer.startCountdown(
                millis,
                lifecycleScope,
                { seconds ->
                    binding.countdownText.text = TimeSync.formatDuration(seconds) + StringDecoder.decode("", "")
                }
            ) {
                lifecycleScope.launch {
                    delay(1000)
                    if (WalletManager.getLastTimestamp() + 3600000 <= TimeSync.elapsedMillis()) {
                        if (WalletManager.getAdCount() < 5) {
                            WalletManager.decrementAdCount()
                            binding.progressBar.progress = 0
                            binding.progressCount.text = WalletManager.getAdCount().toString()
                            binding.totalText.text = "/5"
                        }
                        WalletManager.setLastTimestamp(TimeSync.elapsedMillis())
                        startCountdown()
                    }
                }
            }
        }
    }

    private fun onCloseClick(view: android.view.View) {
        dismissAllowingStateLoss()
    }

    private fun onRewardClick(view: android.view.View) {
        if (viewModel.pendingCount.value >= viewModel.doneCount.value) {
            dismissAllowingStateLoss()
            coordinator?.onWalletItem(config)
        } else {
            EventTracker.trackEventFour(StringDecoder.decode("", ""))
            notifyHostCancelled()
            val adSlotManager = AdSlotManager.getInstance()
            adSlotManager.requestAds(2000, listener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    val activity = activity
                    if (activity != null) {
                        notifyHostClosed()
                        val adContainer: ViewGroup = binding.adContainer
                        adFlyweight.show(activity, adContainer, object : AdEventListener {
                            override fun onAdShown() {
                            }

                            override fun onAdClicked() {
                                val adSlotManager = AdSlotManager.getInstance()
                                adSlotManager.requestAdsForSlot(1040, getScreenWidth(activity), resources.getDimension(R.dimen.ad_height).toInt())
                            }

                            override fun onAdFailed(adError: BaseError) {
                                notifyHostClosed()
                                AdLogHelper.log("", "", ToastUtils)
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
                                ArgChecker.checkNotNulls(
                                    "", "", uuid,
                                    "", "", adId,
                                    "", "", requestId
                                )
                                showHint(StringDecoder.decode("", ""))
                                TaskCoordinator.submitTask(
                                    StringDecoder.decode("", ""),
                                    AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
                                )
                                val walletPlaceholderFragment = WalletPlaceholder()
                                val eventBus = ServiceLocator.get(EventBus::class.java)
                                val name = WalletPlaceholder::class.java.name
                                EventReporter.reportEvent(
                                    "",
                                    "",
                                    name,
                                    eventBus,
                                    name,
                                    walletPlaceholderFragment,
                                    0L
                                )
                            }
                        })
                    }
                }

                override fun onAdFailed() {
                    notifyHostClosed()
                    AdLogHelper.log("", "", ToastUtils)
                }
            }, scope = lifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        notifyHostClosed()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }
}
