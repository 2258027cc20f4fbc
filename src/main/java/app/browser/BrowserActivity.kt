package app.browser

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import com.app.mobile.ui.core.R
import ads.container.AdContainerView
import databinding.BrowserBinding
import app.ads.error.BaseError
import Tracking.Logger as FLogger
import app.ads.tracking.AdLogHelper
import app.ads.manager.AdTrackerFacade
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.network.AdShowState
import app.text.ObfuscatedStrings
import app.permission.ToastUtils
import app.tracking.EventTracker
import app.util2.WindowUtils
import app.webpage.WebPageFragment

class BrowserActivity : BaseActivity(), WebPageListener {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BrowserBinding.inflate(layoutInflater)
    }
    override val viewModel: ResourceViewModel by viewModels()

    private val title: String by lazy {
        intent.getStringExtra(
            ObfuscatedStrings.decode("", "")
        ).orEmpty()
    }

    private val titleFixed: Boolean by lazy {
        intent.getBooleanExtra(
            ObfuscatedStrings.decode("", ""),
            false
        )
    }

    override fun getPageName(): String {
        return ObfuscatedStrings.decode("", "")
    }


    private var contentFragment: WebPageFragment? = null
    val webView: AdContainerView?
        get() = binding.adContainer

    override fun initView() {
        showHint(
            ObfuscatedStrings.decode("", "")
        )
        val topPadding = WindowUtils.getStatusBarHeight(this)
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, topPadding, 0, 0)
        WindowUtils.setStatusBar(this, Color.WHITE, true)

        binding.titleBar.hideProgress()
        if (titleFixed) {
            binding.titleBar.setTitle(title)
        }
        val url = intent.getStringExtra(
            ObfuscatedStrings.decode("", "")
        ).orEmpty()
        val cookie = intent.getIntExtra(
            ObfuscatedStrings.decode("", ""),
            0
        )
        val cas = intent.getByteArrayExtra(
            ObfuscatedStrings.decode("", "")
        )
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WebPageFragment
            ?: WebPageFragment.newInstance(url, cookie, cas)
        fragment.setWebPageListener(this)
        this.contentFragment = fragment

        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()

        FLogger.log(
            ObfuscatedStrings.decode("", "") +
                binding.titleBar.getBackground()
        )

        if (intent.getBooleanExtra(
                ObfuscatedStrings.decode(
                    "",
                    ""
                ),
                false
            )
        ) {
            AdSlotManager.getInstanceLazy().requestAds(
                1020,
                listener = object : AdStateListener {
                    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                        adFlyweight.show(this@BrowserActivity, binding.adContainer, null)
                    }

                    override fun onAdFailed() {
                    }
                },
                scope = lifecycleScope
            )
        }


        AdTrackerFacade.getConfig().refresh()
        if (AdShowState.isEnabled) {

            AdTrackerFacade.getConfig().refresh()
            if (!AdShowState.isBlocked) {
                AdTrackerFacade.getConfig().refresh()
                if (!AdShowState.isLimited) {
                    loadAd()
                }
            }

        }
    }

    override fun onError(e: Exception) {
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onTitleReceived(title: String?) {
        if (!titleFixed) {
            binding.titleBar.setTitle(title)
        }
    }

    override fun isLogEnabled(): Boolean {
        return false
    }

    override fun onPageFinished(url: String?) {
        dismissTextDialog()
    }

    private fun loadAd() {
        EventTracker.trackEventFour(
            getPageName() + ObfuscatedStrings.decode(
                "",
                ""
            )
        )
        AdSlotManager.getInstanceLazy().requestAds(
            1020,
            listener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    EventTracker.trackEventFour(
                        this@BrowserActivity.getPageName() + ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                    AdSlotManager.getInstanceLazy().requestAdsForSlot(1020)
                    adFlyweight.show(
                        this@BrowserActivity,
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                                EventTracker.trackEventEleven(
                                    this@BrowserActivity.getPageName() + ObfuscatedStrings.decode(
                                        "",
                                        ""
                                    )
                                )
                            }

                            override fun onAdFailed(adError: BaseError) {
                                EventTracker.trackEventThirteen(
                                    this@BrowserActivity.getPageName() + ObfuscatedStrings.decode(
                                        "",
                                        ""
                                    )
                                )
                            }

                            override fun onAdClicked() {
                                EventTracker.trackEventEight(
                                    this@BrowserActivity.getPageName() + ObfuscatedStrings.decode(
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
                                requestId: String
                            ) {
                                EventTracker.trackEventNine(
                                    this@BrowserActivity.getPageName() + ObfuscatedStrings.decode(
                                        "",
                                        ""
                                    )
                                )
                            }
                        }
                    )
                }

                override fun onAdFailed() {
                    EventTracker.trackEventFour(
                        this@BrowserActivity.getPageName() + ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                }
            },
            scope = lifecycleScope
        )
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            url: String,
            needInternal: Boolean = false,
            byteArray: ByteArray? = null,
            title: String = "",
            titleFixed: Boolean = false
        ) {
            val intent = Intent(context, BrowserActivity::class.java).apply {
                putExtra(
                    ObfuscatedStrings.decode("", ""),
                    url
                )
                putExtra(
                    ObfuscatedStrings.decode("", ""),
                    title
                )
                putExtra(
                    ObfuscatedStrings.decode(
                        "",
                        ""
                    ),
                    needInternal
                )
                putExtra(
                    ObfuscatedStrings.decode("", ""),
                    byteArray
                )
                putExtra(
                    ObfuscatedStrings.decode(
                        "",
                        ""
                    ),
                    titleFixed
                )
            }
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        if (contentFragment?.isWebReady() == true) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        webView?.pause()
    }

    override fun onResume() {
        super.onResume()
        webView?.resume(
            ObfuscatedStrings.decode("", "")
        )
    }

}
