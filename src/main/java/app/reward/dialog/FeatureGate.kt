/*
 * Every method, whatever its name, returns the same value: true only when a config is loaded and
 * its pureAdditionalAd is true. A missing config or a false switch gives false, and each call
 * reads the config again.
 */
package app.reward.dialog

import app.remoteconfig.RemoteConfigManager

/** Whether the follow-up ads after a reward ad are held back: the config's pure-additional-ad switch. */
object FeatureGate {
    fun isEnabled(): Boolean = RemoteConfigManager.getConfig()?.pureAdditionalAd == true

    fun featureEnabled(): Boolean = isEnabled()

    fun isAdsDisabled(): Boolean = isEnabled()

    object FeatureGateHolder {
        fun isEnabled(): Boolean = FeatureGate.isEnabled()

        fun isBlocked(): Boolean = FeatureGate.isEnabled()

        fun isAllowed(): Boolean = FeatureGate.isEnabled()

        fun shouldSkipAds(): Boolean = FeatureGate.isEnabled()

        fun shouldSkipSplashAd(): Boolean = FeatureGate.isEnabled()
    }
}
