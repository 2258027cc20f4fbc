package app.about

import android.graphics.Color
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
import app.permission.AdViewUtils.AndroidUtils
import app.remoteconfig.Features.BaseActivity
import app.remoteconfig.Features.ResourceViewModel
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.WindowUtils
import databinding.QuantityViewModel
import detail.DetailPageActivity

class AdHostActivity : BaseActivity(), View.OnClickListener {
    private val activityViewModel: ResourceViewModel by viewModels()

    private val activityBinding: QuantityViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        QuantityViewModel.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return StringDecoder.decode("",
            "")
    }

    override fun getViewModel(): ResourceViewModel {
        return activityViewModel
    }

    override fun initView() {
        WindowUtils.setStatusBarColor(
            this,
            Color.parseColor(StringDecoder.decode("", "")),
            true
        )

        // 设置边距
        val params = getBinding().adContainer.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, WindowUtils.getStatusBarHeight(this), 0, 0)

        getBinding().adContainer.startLoading()

        getBinding().closeButton.setOnClickListener(this)
        getBinding().shareButton.setOnClickListener(this)
        getBinding().feedbackButton.setOnClickListener(this)
        getBinding().settingsButton.setOnClickListener(this)

        EventTracker.trackEventFour(getPageName() + StringDecoder.decode("", ""))

        // The two slot arguments after the id are left at their defaults
        AdSlotManager.instanceLazy.requestAds(
            1020,
            listener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    EventTracker.trackEventEight(getPageName() + StringDecoder.decode("", ""))
                    adFlyweight.show(this@AdHostActivity, getBinding().adLayout, object : AdEventListener {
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

    override fun getBinding(): QuantityViewModel {
        return activityBinding
    }

    override fun onClick(view: View?) {
        if (view == getBinding().closeButton) {
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (view == getBinding().shareButton) {
            DetailPageActivity.launchPage(this)
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (view == getBinding().feedbackButton) {
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (view == getBinding().settingsButton) {
            EventTracker.trackClickEvent(getPageName() + StringDecoder.decode("", ""))
            AndroidUtils.openAppSettings(this)
            finish()
        }
    }
}
