package app.about

import app.graphics.ColorParser as Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.error.BaseError
import app.permission.AndroidUtils
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.WindowUtils
import databinding.QuantityViewModel
import ads.coin.dialog.DetailActivity as DetailPageActivity

class AdHostActivity : BaseActivity(), View.OnClickListener {
    private val activityViewModel: ResourceViewModel by viewModels()

    private val activityBinding: QuantityViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        QuantityViewModel.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return StringDecoder.decode("",
            "")
    }

    override val viewModel: ResourceViewModel get() {
        return activityViewModel
    }

    override fun initView() {
        WindowUtils.setStatusBarColor(
            this,
            Color.parseColor(StringDecoder.decode("", "")),
            true
        )

        // 设置边距
        val params = binding.adContainer.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, WindowUtils.getStatusBarHeight(this), 0, 0)

        binding.adContainer.startLoading()

        binding.closeButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.feedbackButton.setOnClickListener(this)
        binding.settingsButton.setOnClickListener(this)

        EventTracker.trackEventFour(getPageName() + StringDecoder.decode("", ""))

        // The two slot arguments after the id are left at their defaults
        AdSlotManager.instanceLazy.requestAds(
            1020,
            listener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    EventTracker.trackEventEight(getPageName() + StringDecoder.decode("", ""))
                    adFlyweight.show(this@AdHostActivity, binding.adLayout, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackEventFive(getPageName() + StringDecoder.decode("", ""))
                        }

                        override fun onAdFailed(adError: BaseError) {
                            EventTracker.trackEventNine(getPageName() + StringDecoder.decode("", ""))
                        }

                        override fun onAdClicked() {
                            EventTracker.trackEventNine(getPageName() + StringDecoder.decode("", ""))
                        }

                        override fun onBidWon(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                            ArgChecker.checkNotNulls(
                                "", "", uuid,
                                "", "", adId,
                                "", "", requestId
                            )
                            EventTracker.trackEventTen(getPageName() + StringDecoder.decode("", ""))
                        }
                    })
                }

                override fun onAdFailed() {
                    EventTracker.trackEventEight(getPageName() + StringDecoder.decode("", ""))
                }
            },
            scope = lifecycleScope
        )
    }

    override val binding: QuantityViewModel get() {
        return activityBinding
    }

    override fun onClick(view: View?) {
        if (view == binding.closeButton) {
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (view == binding.shareButton) {
            DetailPageActivity.launchPage(this)
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (view == binding.feedbackButton) {
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (view == binding.settingsButton) {
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            AndroidUtils.openAppSettings(this)
            finish()
        }
    }
}
