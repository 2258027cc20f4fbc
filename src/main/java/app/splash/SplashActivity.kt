package app.splash

import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import ads.coin.dialog.PrivacyDialog
import ads.coin.dialog.SecondaryPrivacyDialog
import app.remoteconfig.ConfigTextLookup
import app.launch.LaunchPrefs
import app.launch.LaunchVariant
import app.login.LoginManager
import app.refresh.RefreshListener
import app.prefs.PrefsHolder
import app.launch.AppInitializer
import app.text.StringDecoder
import app.tracking.EventTracker
import channel.ChannelManager
import com.app.mobile.ui.core.R
import com.tencent.bugly.crashreport.CrashReport
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import IxsaNix.ActivitySplashBinding
import ad.flyweight.AdEventListener
import ad.slot.AdSlotManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads.error.BaseError
import app.launch.SplashViewModel
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.main.MainActivity

class SplashActivity : FragmentActivity(), AdEventListener {

    val adStateFlow = MutableStateFlow<Boolean?>(null)

    @JvmField
    var adFlyweight: AdFlyweight2? = null

    object LoadingStateFactory : () -> MutableStateFlow<Boolean?> {
        override fun invoke(): MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(null)
    }

    class UiEventCollector(
        private val activity: SplashActivity
    ) : FlowCollector<LaunchVariant> {
        class RefreshListenerImpl(
            private val activity: SplashActivity
        ) : RefreshListener {
            override fun onRefresh() {
                activity.reloadData()
            }

            override fun onReset() {
                activity.reloadData()
            }
        }

        override suspend fun emit(value: LaunchVariant) {
            if (value == LaunchVariant.Extended) {
                activity.privacyDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
            } else if (value == LaunchVariant.Standard) {
                activity.onAdClicked2()
                activity.requestStoragePermission()
                activity.startAdFlow()
                activity.onAdDismissed()
                activity.onBeforeAdShow()
            } else if (value == LaunchVariant.Alternate) {
                val expectedChannel = StringDecoder.decode("", "")
                val channelManager = ChannelManager.instance
                // Crash reporting is only set up for the matching channel
                if (expectedChannel == channelManager.getChannel()) {
                    val strategy = CrashReport.UserStrategy(activity.application)
                    val deviceModel = Build.MODEL.lowercase(Locale.getDefault())
                    strategy.setDeviceModel(deviceModel)
                    val appChannel = channelManager.getChannel()
                    strategy.setAppChannel(appChannel)
                    strategy.setAppVersion(StringDecoder.decode("", ""))
                    strategy.setAppPackageName(StringDecoder.decode("", ""))
                    CrashReport.setIsDevelopmentDevice(activity.application, false)
                    CrashReport.initCrashReport(
                        activity.application,
                        ConfigTextLookup.lookupText(R.string.C7368iCiiii),
                        false,
                        strategy
                    )
                }
                activity.onAdClicked2()
                LaunchPrefs.markLaunchHandled()
                activity.requestStoragePermission()
                activity.onAdDismissed()
                LoginManager.addLoginCallback(RefreshListenerImpl(activity))
                activity.onAfterAdShow()
            } else if (value == LaunchVariant.Legacy) {
                activity.secondaryPrivacyDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
            } else if (value == LaunchVariant.Compact) {
                activity.finish()
            }
        }
    }

    object StateHolderFactory : () -> PrivacyDialog {
        override fun invoke(): PrivacyDialog = PrivacyDialog()
    }

    object ServiceFactory : () -> SecondaryPrivacyDialog {
        override fun invoke(): SecondaryPrivacyDialog = SecondaryPrivacyDialog()
    }

    class BackPressHandler : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            // Override and do nothing instead of super.handleOnBackPressed().
        }
    }

    class FlagFlowCollector(
        private val activity: SplashActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) return

            activity.viewModel.privacyPending = PrefsHolder.get().getBoolean(StringDecoder.decode("", ""), true)

            activity.initAfterLaunch()
        }
    }

    class InitTask(
        private val activity: SplashActivity
    ) : () -> Unit {
        override fun invoke() {
            activity.reportPrivacyState()
            activity.checkPermissionsAndReport()
        }
    }

    object NoOpActionA : () -> Unit {
        override fun invoke() {}
    }

    object NoOpActionB : () -> Unit {
        override fun invoke() {}
    }

    class AdLoadListener(
        private val activity: SplashActivity,
        private val onLoaded: () -> Unit
    ) : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            EventTracker.trackEventOne(activity.logPrefix + StringDecoder.decode("", ""))
            activity.adFlyweight = adFlyweight
            activity.adStateFlow.value = true
            onLoaded.invoke()
        }

        override fun onAdFailed() {
            EventTracker.trackEventOne(activity.logPrefix + StringDecoder.decode("", ""))
            activity.adStateFlow.value = false
            onLoaded.invoke()
        }
    }

    val viewModel: SplashViewModel by viewModels()

    val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    val logPrefix: String = StringDecoder.decode("", "")

    val privacyDialog: PrivacyDialog by lazy(StateHolderFactory)

    val secondaryPrivacyDialog: SecondaryPrivacyDialog by lazy(ServiceFactory)

    val adLoaded: MutableStateFlow<Boolean?> by lazy(LoadingStateFactory)

    // Goes on to the main screen when the splash ad has neither ended nor failed in time; restarted when it shows.
    val adController: CountDownTimer = object : CountDownTimer(SPLASH_AD_TIMEOUT_MS, SPLASH_AD_TIMEOUT_MS) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            startDelayedAd()
        }
    }

    private var mainStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A launcher shortcut's id goes on to the main screen, which acts on it.
        shortcut.ShortcutHelper.getInstance().setPendingIntent(intent)
        onBackPressedDispatcher.addCallback(this, BackPressHandler())
        lifecycleScope.launch {
            adStateFlow.collect(AdStateCollector(this@SplashActivity))
        }
        lifecycleScope.launch {
            observeFlagCoroutine()
        }
    }

    // The start-up has run: the launch variant decides between the privacy dialogs and the splash ad.
    fun initAfterLaunch() {
        lifecycleScope.launch {
            viewModel.splashState.collect(UiEventCollector(this@SplashActivity))
        }
    }

    fun onAdClicked2() {
        InitTask(this).invoke()
    }

    fun reportPrivacyState() {
        EventTracker.trackEventOne(logPrefix + StringDecoder.decode("", "") + viewModel.privacyPending)
    }

    fun checkPermissionsAndReport() {
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        EventTracker.trackEventOne(logPrefix + StringDecoder.decode("", "") + granted)
    }

    // Asked for where shared storage still needs it; the splash does not wait for the answer.
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE)
        }
    }

    // Requests the splash ad; AdLoadListener hands it to adStateFlow, whose AdStateCollector shows it.
    fun startAdFlow() {
        if (!viewModel.isSplashAdAllowed(viewModel.splashAdEnabled)) {
            startDelayedAd()
            return
        }
        adController.start()
        AdSlotManager.getInstance().requestAds(SPLASH_SLOT_ID, listener = AdLoadListener(this, NoOpActionA), scope = lifecycleScope)
    }

    fun onAdDismissed() {
        EventTracker.trackEventOne(logPrefix + StringDecoder.decode("", ""))
    }

    fun onBeforeAdShow() {
        EventTracker.trackEventOne(logPrefix + StringDecoder.decode("", ""))
    }

    // The privacy terms were just accepted: on to the splash ad.
    fun onAfterAdShow() {
        startAdFlow()
    }

    fun reloadData() {
        EventTracker.trackEventOne(logPrefix + StringDecoder.decode("", ""))
    }

    fun setAdLoaded(isLoaded: Boolean) {
        adLoaded.value = isLoaded
        if (isLoaded) {
            adController.start()
        }
    }

    // The splash ad has ended, failed or timed out: the main screen follows, once.
    fun startDelayedAd() {
        if (mainStarted) return
        mainStarted = true
        adController.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onAdShown() {
        setAdLoaded(isLoaded = true)
    }

    override fun onAdFailed(adError: BaseError) {
        startDelayedAd()
    }

    override fun onAdClicked() {
        EventTracker.trackEventOne(logPrefix + StringDecoder.decode("", ""))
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
        startDelayedAd()
    }

    override fun onDestroy() {
        adController.cancel()
        super.onDestroy()
    }

    private suspend fun observeFlagCoroutine() {
        AppInitializer.getStartedFlow()
            .collect(FlagFlowCollector(this))
    }

    companion object {
        const val SPLASH_SLOT_ID = 1012
        const val SPLASH_AD_TIMEOUT_MS = 5000L
        const val REQUEST_STORAGE = 1001
    }
}
