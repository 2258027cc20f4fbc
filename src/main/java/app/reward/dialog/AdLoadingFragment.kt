package app.reward.dialog

import app.ads.error.BaseError as AdError2
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdTracker
import app.ads.bidding.TaskCoordinator
import app.tracking.EventTracker.trackEventEight
import app.tracking.EventTracker.trackEventEleven
import app.tracking.EventTracker.trackEventFour
import app.tracking.EventTracker.trackEventNine
import app.tracking.EventTracker.trackEventTen
import app.animation.createButtonBounceAnimator
import app.databinding.AdDialogBinding
import app.loading.SpinnerDialog
import app.permission.CountdownTimer
import app.permission.setInvisible
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.RemoteConfigManager
import app.reward2.WalletManager
import app.reward2.WalletPlaceholder
import eventbus.EventBus as PageNavigator
import eventbus.ServiceLocator as ServiceRegistry
import app.sound.SoundPlayer as RawResources
import app.text.StringDecoder
import app.json2.TimeSync as TimeStore
import com.app.mobile.ui.core.R
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadingFragment : BaseBindingDialogFragment<AdDialogBinding>() {

    val loadingDialog: SpinnerDialog by lazy {
        SpinnerDialog()
    }

    var adReady: Boolean = false

    override fun getLogTag(): String = StringDecoder.decode(



        "", "")

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        return AdDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        RawResources.play(R.raw.dialog_sound)
        if (RemoteConfigManager.getLimits().coins % 100 == 0) {
            binding.amountText.text = (RemoteConfigManager.getLimits().coins / 100).toString()
        } else {
            val NUMBER_FORMAT =
                DecimalFormat(StringDecoder.decode(



                    "", ""))
            val formattedString =
                NUMBER_FORMAT.format(RemoteConfigManager.getLimits().coins / 100.0f)
            binding.amountText.text = formattedString
        }
        lifecycleScope.launch {
            delay(500);
            binding.fadeView.setVisible()
            ValueAnimator.ofFloat(0.2f, 1.0f).apply {
                duration = 150
                addUpdateListener { animation ->
                    binding.fadeView.alpha = animation.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            delay(180);
                            binding.handLayer.setVisible()
                            ValueAnimator.ofFloat(0.7f, 1f).apply {
                                duration = 250
                                this.interpolator = LinearInterpolator()
                                addUpdateListener { animation ->
                                    binding.handLayer.scaleX = animation.animatedValue as Float
                                    binding.handLayer.scaleY =
                                        animation.animatedValue as Float
                                }
                            }.start()
                        }
                    }
                })
            }.start()
        }

        binding.redeemButton.setOnClickListener {

            trackEventFour(getLogTag() + StringDecoder.decode(



                "", ""))
            showRewardDialog(false)
            val redeemScreen = RedeemScreen()
            ServiceRegistry.get(PageNavigator::class.java)
                .open(RedeemScreen::class.java.name, redeemScreen, 0L)
        }
        binding.watchAdButton.setOnClickListener {

            trackEventFour(getLogTag() + StringDecoder.decode(



                "", ""))
            if (adReady) {
                showRewardDialog(true)
            } else {
                it.isClickable = false
                loadInterstitialAd();
            }
        }

        // When the countdown ends, press the watch button if it is still enabled
        CountdownTimer
            .startCountdown(2, this.lifecycleScope, {

            }) {
                if (binding.watchAdButton.isClickable)
                    binding.watchAdButton.performClick()
            }
        createButtonBounceAnimator(binding.watchAdButton).start()
    }

    fun showRewardDialog(isWallet: Boolean) {
        binding.contentLayout.setInvisible()
        val resultTask = FirstTaskManager.loadReport()
        val taskPrice = resultTask?.price ?: 0
        val taskDescription = if (taskPrice > 3_000_000) {
            StringDecoder.decode(



                "", "")
        } else {
            StringDecoder.decode(



                "", "")
        }
        TaskCoordinator.getCoinHolder().record(taskDescription, FirstTaskManager.cachedInfo)
        lifecycleScope.launch {
            TaskCoordinator.submitTask(
                isLast = true
            )
            WalletManager.setLastTimestamp(TimeStore.elapsedTime())
        }
        loadingDialog.lifecycleScope.launch {
            delay(1500);
            loadingDialog.dismissAllowingStateLoss()
            dismissAllowingStateLoss()
            val walletPlaceholder = WalletPlaceholder()
            ServiceRegistry.get(PageNavigator::class.java)
                .open(WalletPlaceholder::class.java.name, walletPlaceholder, 0L)
            if (isWallet) {
                val walletScreen = WalletScreen()
                ServiceRegistry.get(PageNavigator::class.java)
                    .open(WalletScreen::class.java.name, walletScreen, 0L)
            }
        }
        loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode(



            "", ""))
    }

    fun loadBannerAd() {
        trackEventEight(getLogTag() + StringDecoder.decode(



            "", ""))
        AdTracker.getInstance().loadAd(
            1040,
            resources.getDimension(R.dimen.banner_ad_size).toInt(),
            0,
            object : AdLoadListener {
                override fun onAdFailed() {
                }

                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    binding.adCard.setVisible()
                    activity?.let {
                        adFlyweight.show(it, binding.adCard, null);
                        AdTracker.getInstance().markAdShown(
                            1040,
                            resources.getDimension(R.dimen.banner_ad_size).toInt()
                        )
                    }
                }
            },
            lifecycleScope
        )
    }

    fun loadInterstitialAd() {
        lifecycleScope.launch {
            loadingDialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode(



                    "", ""))
            delay(3000);
            if (!adReady) {
                loadingDialog.dismissAllowingStateLoss()
                adReady = true
                binding.watchAdButton.isClickable = true
            }
        }
        AdTracker.getInstance().requestAdsForSlot(
            1020,
            listener = object : AdLoadListener {
                override fun onAdFailed() {
                    loadingDialog.dismissAllowingStateLoss()
                    lifecycleScope.launch {
                        delay(2000)
                        loadBannerAd()
                    }
                }

                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    trackEventEleven(getLogTag() + StringDecoder.decode(



                        "", ""))
                    AdTracker.getInstance().markAdShown(
                        1020
                    )
                    if (!adReady) {
                        adFlyweight.show(
                            requireActivity(),
                            binding.contentLayout,
                            object : AdEventListener {
                                override fun onAdShown() {
                                    trackEventNine(getLogTag() + StringDecoder.decode(



                                        "", ""))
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
                                    trackEventTen(getLogTag() + StringDecoder.decode(



                                        "", ""))
                                    lifecycleScope.launch {
                                        delay(2000)
                                        loadBannerAd()
                                    }
                                }

                                override fun onAdClicked() {
                                    trackEventNine(getLogTag() + StringDecoder.decode(



                                        "", ""))
                                    adReady = true
                                    binding.watchAdButton.isClickable = true
                                    loadingDialog.dismissAllowingStateLoss()
                                }

                                override fun onAdFailed(adError: AdError2) {
                                    loadingDialog.dismissAllowingStateLoss()
                                    lifecycleScope.launch {
                                        delay(2000)
                                        loadBannerAd()
                                    }
                                }
                            })
                    }
                }
            },
            scope = lifecycleScope
        )
    }
}
