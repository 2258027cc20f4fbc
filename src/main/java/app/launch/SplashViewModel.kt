package app.launch

import android.app.Application
import androidx.lifecycle.ApplicationLifecycleObserver
import app.ads.manager.AdTrackerFacade
import app.prefs.PrefsHolder
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import channel.ChannelManager
import kotlinx.coroutines.flow.MutableStateFlow

class SplashViewModel(application: Application) : ResourceViewModel(application) {
    companion object {
        @JvmField
        val keySplashDisplayed = StringDecoder.decode("", "")
        @JvmField
        val keyLastSplashDate = StringDecoder.decode("", "")
        @JvmField
        val keyLastLaunchTime = StringDecoder.decode("", "")
        @JvmField
        val keySplashAdEnabled = StringDecoder.decode("", "")
        @JvmField
        val keyWarmSplashEnabled = StringDecoder.decode("", "")
    }

    private val stateFlowLazy by lazy {
        MutableStateFlow(
            if (LaunchPrefs.isLaunchAllowed())
                LaunchVariant.Standard
            else
                LaunchVariant.Extended
        )
    }

    val splashState: MutableStateFlow<LaunchVariant>
        get() = stateFlowLazy

    var splashAdEnabled = PrefsHolder.get().getBoolean(keySplashAdEnabled, true)
    var warmSplashEnabled = PrefsHolder.get().getBoolean(keyWarmSplashEnabled, true)
    val coldLaunch= ApplicationLifecycleObserver.isColdLaunch()

    // Read from the store once the start-up has run; the splash screen reports it.
    var privacyPending = false

    fun shouldShowSplashAd(): Boolean {
        return coldLaunch && AdTrackerFacade.config.ensureInitialized().isEnabled() && !AdTrackerFacade.config.ensureInitialized().isRestricted() && !AdTrackerFacade.config.ensureInitialized().isSuspended()
    }

    fun shouldShowWarmSplashAd(): Boolean {
        return !coldLaunch && AdTrackerFacade.config.ensureInitialized().isEnabled() && !AdTrackerFacade.config.ensureInitialized().isRestricted() && !AdTrackerFacade.config.ensureInitialized().isSuspended()
    }

    fun canShowSplashAd(needSplashAd: Boolean): Boolean = needSplashAd && AdTrackerFacade.config.ensureInitialized().isEnabled() && !AdTrackerFacade.config.ensureInitialized().isSuspended() && !AdTrackerFacade.config.ensureInitialized().isRestricted()

    // Allowed when ads are enabled, on one specific channel, or when the remote config forces it.
    fun isSplashAdAllowed(needSplashAd: Boolean): Boolean {
        return needSplashAd && (AdTrackerFacade.config.ensureInitialized().isEnabled() || ChannelManager.instance.getChannel() == StringDecoder.decode("", "") || RemoteConfigManager.instance.getConfig()?.pureShowAd == true)
    }

    fun resetWarmSplashFlag() = PrefsHolder.get().putBoolean(keyWarmSplashEnabled, false)

    fun resetSplashAdFlag() = PrefsHolder.get().putBoolean(keySplashAdEnabled, false)
}
