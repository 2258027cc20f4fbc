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
import app.text.ObfuscatedStrings.AppInitializer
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

class SplashActivity : FragmentActivity() {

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

    private suspend fun observeFlagCoroutine() {
        AppInitializer.getStartedFlow()
            .collect(FlagFlowCollector(this))
    }
}
