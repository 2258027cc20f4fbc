package neo.android.ctscroge.tjb.main

import app.about.AdHostActivity
import app.ads.error.BaseError
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseActivity
import app.remoteconfig.FunctionSpec
import app.ads.bidding.TaskCoordinator
import calendar.reminder.CalendarHelper
import com.b.w.mob.ui.home.R as HomeR
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import IxsaNix.ActivityMainBinding
import IxsaNix.TabCustomViewBinding
import eventbus.observeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import Tracking.Logger.AdLogger
import app.ads.manager.AppRuntime
import neo.android.ctscroge.tjb.R
import app.service.ForegroundService
import shortcut.ShortcutHelper
import shortcut.ShortcutListener
import ads.coin.dialog.PageAdapter
import ads.coin.dialog.StateViewModel
import ads.coin.dialog.TabBadgeType
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import app.util2.WindowUtils
import app.permission.setGone
import app.permission.setVisible
import app.webpage.ContentSigner
import java.lang.ref.WeakReference

class MainActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    ShortcutListener {

    private var selectedTab = 0
    private var selectCount = 0
    var stoppedWhileDelayed = false
    var resumedFromBackground = false
    var delayScheduled = false
    var firstResume = true
    private var processObserver: LifecycleEventObserver? = null

    private val mainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBinding.inflate(layoutInflater)
    }
    private val stateViewModel: StateViewModel by viewModels()
    override fun getPageName(): String
        = ObfuscatedStrings.decrypt("", "")

    private val pageAdapter: PageAdapter by lazy { PageAdapter(this) }

    override fun initView() {
        if (AppRuntime.get().adShowState.isAdBlocked && !AppRuntime.get().adShowState.isVip && !AppRuntime.get().adShowState.isRestricted) {
            TaskCoordinator.instance.resetIfNeeded()
        }
        WindowUtils.applyStatusBar(this, true)
        binding.actionButton.setOnClickListener { openWebPage(this, it) }
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.background = if (AppRuntime.get().adShowState.isAdEnabled && !AppRuntime.get().adShowState.isVip) {
            AppCompatResources.getDrawable(this, R.drawable.tabBarBackgroundAlt)
        } else {
            AppCompatResources.getDrawable(this, R.drawable.tabBarBackground)
        }
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 5
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, positon ->
            configureTab(this, tab, positon)
        }.attach()
        lifecycleScope.launchWhenCreated {
            stateViewModel.state.collect {
                pageAdapter.items = it
                pageAdapter.notifyDataSetChanged()
            }
        }
        stateViewModel.refresh()
        observeEvent<FunctionSpec>(
            this,
            lifecycle = Lifecycle.State.STARTED,
            context = Dispatchers.Main.immediate,
            isSticky = false
        ) {
            val item = pageAdapter.items.find { item -> item.name == it.functionName }
            if (null != item) {
                binding.viewPager.setCurrentItem(pageAdapter.items.indexOf(item), false)
            }
        }
        instanceRef = WeakReference(this)
        observeLifecycle()
    }

    override val binding: ActivityMainBinding
        get() = mainBinding

    override fun isLogEnabled(): Boolean {
        return false
    }

    override val viewModel: StateViewModel
        get() = stateViewModel

    private fun observeLifecycle() {
        processObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    if (handler.hasMessages(1)) {
                        stoppedWhileDelayed = true
                        handler.removeMessages(1)
                    }
                }

                Lifecycle.Event.ON_START -> {
                    if (!firstResume) {
                        resumedFromBackground = true
                    }
                }

                else -> {}
            }
        }.also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }

    private fun updateTab(tab: TabLayout.Tab, isSelect: Boolean, position: Int) {
        AdLogger.log(ObfuscatedStrings.decrypt("", "") + position + ObfuscatedStrings.decrypt(
            "", ""
        ) + isSelect
        )
        val view = tab.customView
        if (view != null) {
            (view.parent as ViewGroup).clipChildren = false
            (view.parent as ViewGroup).clipToPadding = false
            val parent = view.parent as ViewGroup
            parent.parent?.let {
                val group = it as ViewGroup
                group.clipChildren = false
                group.clipToPadding = false
            }
            val state = stateViewModel.state.value[position]
            view.findViewById<TextView>(R.id.tabTitle).apply {
                setText(state.textResId)
                setTextColor(view.resources.getColor(if (isSelect) R.color.tabTextSelected else R.color.tabTextNormal))
            }
            view.findViewById<ImageView>(R.id.tabIcon).apply {
                setImageResource(if (isSelect) state.selectedIconResId else state.normalIconResId)
            }
            val imageView = view.findViewById<ImageView>(R.id.tabBadge)
            if (state.adorn == TabBadgeType.NORMAL) {
                setGone(imageView)
            } else {
                setVisible(imageView)
                when (state.adorn) {
                    TabBadgeType.HOT -> imageView.setImageResource(HomeR.drawable.iconHot)
                    TabBadgeType.NEW -> imageView.setImageResource(HomeR.drawable.iconNew)
                    else -> {}
                }
            }
        }
    }

    val handler = MainHandler(android.os.Looper.getMainLooper())

    fun scheduleDelayedMessage() {
        if (!handler.hasMessages(1) && !delayScheduled) {
            stoppedWhileDelayed = false
            delayScheduled = true
            handler.sendEmptyMessageDelayed(1, 5000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            updateTab(tab, false, tab.position)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            updateTab(tab, true, tab.position)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectedTab = tab.position
            updateTab(tab, true, tab.position)
        }
        if (selectCount > 0) {
            if (AppRuntime.get().adShowState.isAdBlocked && !AppRuntime.get().adShowState.isVip && !AppRuntime.get().adShowState.isRestricted) {
                if (AdSlotManager.instance.hasAdWithSize(1020, 0, 0)) {
                    AdSlotManager.instance.requestAds(
                        1020,
                        listener = object : AdStateListener {
                            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                EventTracker.trackEventThirteen(pageName + ObfuscatedStrings.decrypt("", ""))

                                AdSlotManager.instance.preloadAd(1020)
                                adFlyweight.showIn(this@MainActivity, binding.root, object : AdEventListener {
                                    override fun onAdShown() {
                                        EventTracker.trackEventFifteen(pageName + ObfuscatedStrings.decrypt("", ""))
                                    }

                                    override fun onAdFailed(error: BaseError) {
                                        EventTracker.trackEventSixteen(pageName + ObfuscatedStrings.decrypt("", ""))
                                    }

                                    override fun onAdClicked() {
                                        EventTracker.trackEventSeventeen(pageName + ObfuscatedStrings.decrypt("", ""))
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
                                        EventTracker.trackEventEighteen(pageName + ObfuscatedStrings.decrypt("", ""))
                                    }
                                })
                            }

                            override fun onAdFailed() {
                                EventTracker.trackEventThirteen(pageName + ObfuscatedStrings.decrypt("", ""))
                            }
                        },
                        scope = lifecycleScope
                    )
                } else {
                    AdSlotManager.instance.preloadAd(1020)
                }
            }
        }
        selectCount++
    }

    override fun onBackPressed() {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(0, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShortcutHelper.instance.attach(this)
    }

    override fun onShortcutClicked(shortcutId: String?) {
        when (shortcutId) {
            ObfuscatedStrings.decrypt("", "") -> {
                AdLogger.tag(ObfuscatedStrings.decrypt("", ""))
                    .info(ObfuscatedStrings.decrypt("", ""))
                EventTracker.trackEventOne(ObfuscatedStrings.decrypt("", ""))
                ContentSigner.launchPage(this)
            }

            ObfuscatedStrings.decrypt("", "") -> {
                EventTracker.trackEventOne(ObfuscatedStrings.decrypt("", ""))
                AdLogger.tag(ObfuscatedStrings.decrypt("", ""))
                    .info(ObfuscatedStrings.decrypt("", ""))
            }

            ObfuscatedStrings.decrypt("", "") -> {
                AdLogger.tag(ObfuscatedStrings.decrypt("", ""))
                    .info(ObfuscatedStrings.decrypt("", ""))
                EventTracker.trackEventOne(ObfuscatedStrings.decrypt("", ""))
                val intent = Intent(this, AdHostActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instanceRef?.clear()
        instanceRef = null
        processObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        processObserver = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 12345) {
            if (CalendarHelper.hasCalendarPermission(this)) {
                EventTracker.trackEventFourteen(ObfuscatedStrings.decrypt("", ""))

                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    CalendarHelper.scheduleWeekReminders(this@MainActivity, true)
                }
            }
        }

        if (requestCode == 111 && grantResults.isNotEmpty()) {
            EventTracker.trackEventOne(ObfuscatedStrings.decrypt("", "") + grantResults[0])
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(this, ForegroundService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    EventTracker.trackEventOne(pageName + ObfuscatedStrings.decrypt("", ""))
                    startForegroundService(intent)
                } else {
                    EventTracker.trackEventOne(pageName + ObfuscatedStrings.decrypt("", ""))
                    startService(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 111)
        }
        AdLogger.tag(ObfuscatedStrings.decrypt("", ""))
            .info(ObfuscatedStrings.decrypt("", ""))
        ShortcutHelper.instance.dispatchPendingShortcut()
    }

    override fun onStart() {
        super.onStart()
        AdLogger.tag(ObfuscatedStrings.decrypt("", ""))
            .info(ObfuscatedStrings.decrypt("", ""))
    }

    override fun onStop() {
        super.onStop()
        AdLogger.tag(ObfuscatedStrings.decrypt("", ""))
            .info(ObfuscatedStrings.decrypt("", ""))
    }

    companion object {
        const val DEFAULT_TAB = 1

        @JvmStatic
        private fun openWebPage(activity: MainActivity, v: View) {
            ContentSigner.launchPage(activity)
        }

        @JvmStatic
        private fun configureTab(activity: MainActivity, tab: TabLayout.Tab, position: Int) {
            if (tab.customView == null) {
                tab.customView = TabCustomViewBinding.inflate(activity.layoutInflater, null, false).root
            }
            activity.updateTab(tab, position == activity.selectedTab, position)
        }

        var instanceRef: WeakReference<MainActivity>? = null
    }
}
