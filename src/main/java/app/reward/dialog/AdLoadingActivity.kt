package app.reward.dialog

import ad.flyweight.AdFlyweight2
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdLoader
import app.tracking.EventTracker as AnalyticsEvents
import eventbus.EventBus
import eventbus.ServiceLocator
import app.text.StringDecoder as StringCipher
import app.databinding.AdLoadingBinding
import app.loading.SpinnerDialog
import app.permission.setVisible
import app.remoteconfig.BaseActivity
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.ResourceViewModel
import app.reward2.WalletPlaceholder
import app.util2.WindowUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadingActivity : BaseActivity() {


    override fun getPageName(): String = StringCipher.decrypt(
        "",
        ""
    )
    private val adViewModel: ResourceViewModel by viewModels()
    override val viewModel: ResourceViewModel get() = adViewModel

    override val binding by lazy { AdLoadingBinding.inflate(layoutInflater) }

    val loadingDialog by lazy { SpinnerDialog() }

    override fun initView() {
        WindowUtils.setFullscreen(this, true)
        binding.valueText.text =
            (RemoteConfigManager.getLimits().current.toFloat() / RemoteConfigManager.getLimits().max).toString()
        binding.closeButton.setOnClickListener { finish() }

        binding.skipButton.setOnClickListener {
            finish()
        }

        binding.loadingIndicator.start()

        loadingDialog.show(
            supportFragmentManager,
            StringCipher.decrypt(
                "",
                ""
            )
        )

        // 直接使用协程延迟调用
        lifecycleScope.launch {
            delay(1000)
            loadAndShowAd()
        }
        loadBannerAd()
    }

    fun loadAndShowAd() {
        // Width and height are left at the loader's defaults
        AdLoader.getInstance().loadAd(
            slotId = 1020,
            listener = object : AdLoadListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    val container: ViewGroup = binding.adRoot
                    adFlyweight.showIn(this@AdLoadingActivity, container, null)
                    loadingDialog.dismissAllowingStateLoss()
                }

                override fun onAdFailed() {
                    loadingDialog.dismissAllowingStateLoss()

                }
            },
            lifecycleScope = lifecycleScope
        )
    }
    fun loadBannerAd() {
        AnalyticsEvents.trackEvent(
            getPageName() + StringCipher.decrypt(
                "",
                ""
            )
        )
        AdLoader.getInstance().loadAd(
            slotId = 1040,
            adWidth = resources.getDimension(R.dimen.bannerHeight).toInt(),
            adHeight = 0,
            listener = object : AdLoadListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    binding.adContainer.setVisible()
                    adFlyweight.showIn(this@AdLoadingActivity, binding.adContainer, null)

                }

                override fun onAdFailed() {

                }
            },
            lifecycleScope = lifecycleScope
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator.get(EventBus::class.java)
            .postEvent(eventType = AdLoadingClosedEvent::class.java.name, eventData = AdLoadingClosedEvent(), 0L)

        ServiceLocator.get(EventBus::class.java)
            .postEvent(eventType = WalletPlaceholder::class.java.name, eventData = WalletPlaceholder(), 0L)
    }
}
