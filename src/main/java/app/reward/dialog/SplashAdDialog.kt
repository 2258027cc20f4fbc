package app.reward.dialog

import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.RewardVerifyCallback
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdSlotIds
import app.tracking.EventTracker as EventBus
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.animation.createButtonBounceAnimator
import app.permission.ToastUtils
import app.permission.setVisible
import app.text.StringDecoder as StringCodec
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import app.remoteconfig.ForegroundTracker
import app.remoteconfig.RemoteConfigManager
import app.reward.dialog.ConfigStore.ConfigHolder
import databinding.ProgressPopupBinding
import databinding.SplashAdBinding
import app.ads.error.BaseError as AdError2
import app.reward.dialog.FeatureGate
import app.reward.dialog.AdImpressionInfo
import app.permission.ToastUtils as ErrorReporterHolder
import app.sound.SoundPlayer
import app.json2.TimeSync as TimeProvider
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Key for the encoded string literals in this file.
private const val STRING_KEY = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"

class SplashAdDialog : BaseBindingActivity<SplashAdBinding>() {
    private val adManager by lazy { DialogUtils.getTaskDialog() }

    private val dateFormat =
        SimpleDateFormat(StringCodec.decode("", STRING_KEY), Locale.CHINA)

    private val progressBinding by lazy {
        ProgressPopupBinding.inflate(LayoutInflater.from(getActivity()))
    }
    private val progressAnimator by lazy {
        ValueAnimator.ofInt(0, 100)
    }

    override fun getLogTag(): String
        = StringCodec.decode("", STRING_KEY)

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    override fun initViews() {
        AdSlotIds.getInstance().trackAd(1020)
        val inst = RemoteConfigManager
        val v = inst.limits.value
        if (v % 100 == 0) {
            binding.amountText.text = (inst.limits.value / 100).toString()
        } else {
            val decimalFormat = DecimalFormat(StringCodec.decode("", STRING_KEY))
            val formattedNumber = decimalFormat.format(inst.limits.value / 100.0f)
            binding.amountText.text = formattedNumber
        }

        if (v == 12800) {
            SoundPlayer.play(R.raw.top_amount_sound)
        } else {
            SoundPlayer.play(R.raw.amount_sound)
        }
        lifecycleScope.launch {
            delay(200)
            setVisible(binding.scaleLayer)
            lifecycleScope.launch {
                val valueAnimator = ValueAnimator.ofFloat(0.75f, 1.1F, 1f)
                valueAnimator.duration = 450
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener {
                    binding.scaleLayer.scaleX = valueAnimator.animatedValue as Float
                    binding.scaleLayer.scaleY = valueAnimator.animatedValue as Float
                }
                valueAnimator.start()
            }
        }
        val bounceAnimator = createButtonBounceAnimator(binding.showButton)
        bounceAnimator.start()

        binding.openAppButton.setOnClickListener(this::onOpenAppClick)
        binding.showButton.setOnClickListener(this::onShowDialogClick)
        binding.dateText.text = dateFormat.format(TimeProvider.currentMillis())
        lifecycleScope.launch {
            delay(2000)
            loadPopupAd()
        }
    }

    override fun setupView() {
        getActivity()?.let { DialogUtils.openTaskPage(it) }
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = SplashAdBinding.inflate(inflater, container, false)

    private fun addProgressView(activity: Activity) {
        val decorView = activity.window.decorView
        if (decorView is FrameLayout) {
            runCatching {
                val view: View = progressBinding.layout
                val layoutParams = FrameLayout.LayoutParams(
                    activity.resources.getDimension(R.dimen.progress_view_size).toInt(),
                    activity.resources.getDimension(R.dimen.progress_view_size).toInt()
                )
                layoutParams.gravity = Gravity.LEFT
                layoutParams.topMargin =
                    activity.resources.getDimension(R.dimen.progress_view_top_margin).toInt()
                view.layoutParams = layoutParams
                decorView.addView(progressBinding.layout)
                // start the countdown
                progressAnimator.duration = 30 * 1000L
                progressAnimator.addUpdateListener {
                    val progress = it.animatedValue as Int
                    progressBinding.progressBar.setProgress(progress)
                }
                progressAnimator.start()
            }.getOrNull()
        }
    }

    private fun onOpenAppClick(ignored: View) {
        EventBus.trackClick(logTag + StringCodec.decode("", STRING_KEY))
        val intent = Intent(context?.packageName + StringCodec.decode("", STRING_KEY))
        intent.putExtra(
            StringCodec.decode("", STRING_KEY),
            StringCodec.decode("", STRING_KEY)
        )
        intent.addCategory(
            StringCodec.decode("", STRING_KEY)
        )
        context?.startActivity(intent)
        dismissAllowingStateLoss()
    }

    private fun onShowDialogClick(ignored: View) {
        showDialogWithAd()
    }

    private fun loadPopupAd() {
        EventBus.trackLoad(logTag + StringCodec.decode("", STRING_KEY))
        AdSlotIds.getInstance()
            .requestAds(1042, resources.getDimension(R.dimen.ad_card_width).toInt(), 0,
                listener = object : AdLoadListener {
                    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                        setVisible(binding.adCardView)
                        adFlyweight.show(requireActivity(), binding.adCardView, null)
                        AdSlotIds.getInstance()
                            .trackAd(1040, resources.getDimension(R.dimen.ad_card_width).toInt())

                    }

                    override fun onAdFailed() {
                    }

                }, scope = lifecycleScope
            )
    }

    private fun showAdIfEligible() {
        lifecycleScope.launch {
            ConfigHolder.getConfig().load()
            if (!FeatureGate.isEnabled()) {
                EventBus.trackLoad(logTag + StringCodec.decode("", STRING_KEY))
                AdSlotIds.getInstance().requestAds(1024,
                    listener = object : AdLoadListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                            EventBus.trackLoaded(
                                logTag + StringCodec.decode("", STRING_KEY)
                            )
                            val activity = ForegroundTracker.getInstanceHolder().currentActivity
                            activity?.let {
                                adFlyweight.show(
                                    activity,
                                    binding.layout,
                                    object : AdEventListener {
                                        override fun onAdShown() {
                                            EventBus.trackShown(
                                                logTag + StringCodec.decode("", STRING_KEY)
                                            )
                                        }

                                        override fun onAdFailed(adError: AdError2) {
                                        }

                                        override fun onAdClicked() {
                                            EventBus.trackShown(
                                                logTag + StringCodec.decode("", STRING_KEY)
                                            )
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
                                            EventBus.trackBidWon(
                                                logTag + StringCodec.decode("", STRING_KEY)
                                            )
                                        }
                                    }
                                )
                            }
                        }

                        override fun onAdFailed() {
                        }

                    }, scope = lifecycleScope)
            }
        }
    }

    private fun showDialogWithAd() {
        adManager.show(
            requireActivity().supportFragmentManager,
            StringCodec.decode("", STRING_KEY)
        )
        EventBus.trackLoad(logTag + StringCodec.decode("", STRING_KEY))
        AdSlotIds.getInstance()
            .requestAds(2002, listener = object : AdLoadListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    if (adFlyweight is AdContract) {
                        adFlyweight.setRewardCallback(object : RewardVerifyCallback {
                            override fun onRewardVerified() {
                                if (progressBinding != null) {
                                    progressAnimator.cancel()
                                    progressBinding.progressBar.setProgress(100)
                                    showAdIfEligible()
                                }
                            }
                        })
                    }
                    EventBus.trackLoaded(logTag + StringCodec.decode("", STRING_KEY))
                    AdSlotIds.getInstance().trackAd(1024)
                    lifecycleScope.launch {
                        delay(1000)
                        adFlyweight.show(
                            requireActivity(),
                            binding.layout, object : AdEventListener {
                                override fun onAdShown() {
                                    EventBus.trackAdShown(
                                        logTag + StringCodec.decode("", STRING_KEY)
                                    )
                                }

                                override fun onAdFailed(adError: AdError2) {
                                    adManager.dismissAllowingStateLoss()
                                    ErrorReporterHolder.report(
                                        "1LOY3oSL0Njb0aS91p2IjYaW\n",
                                        STRING_KEY,
                                        ToastUtils
                                    )
                                }

                                override fun onAdClicked() {
                                    adManager.dismissAllowingStateLoss()
                                    markShown()
                                    EventBus.trackShown(
                                        logTag + StringCodec.decode("", STRING_KEY)
                                    )
                                    val activity =
                                        ForegroundTracker.getInstanceHolder().currentActivity
                                    activity?.let { addProgressView(it) }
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
                                    EventBus.trackBidWon(
                                        logTag + StringCodec.decode("", STRING_KEY)
                                    )
                                    FirstTaskManager.cachedInfo =
                                        AdImpressionInfo(
                                            uuid,
                                            slotId,
                                            platformId,
                                            adId,
                                            price,
                                            adActivityTime
                                        )
                                    FirstTaskManager.stopSupport()
                                    setupView()

                                    AdSlotIds.getInstance().trackAd(1020)
                                }
                            })
                    }
                }

                override fun onAdFailed() {
                    adManager.dismissAllowingStateLoss()
                    ErrorReporterHolder.report(
                        "1LOY3oSL0Njb0aS91p2IjYaW\n",
                        STRING_KEY,
                        ToastUtils
                    )
                }

            }, scope = lifecycleScope
            )
    }

}
