/*
 * Returns true only when AdShowState reports available and not suppressed, a stored preference
 * flag is set (it counts as true when absent), and the current channel differs from one decoded
 * value. If any check fails, it returns false.
 */
package app.permission

import app.ads.manager.AppRuntime
import app.ads.network.AdShowState
import app.prefs.PrefsHolder
import app.text.ObfuscatedStrings
import channel.ChannelManager

object FlagChecker {
    val instance: FlagChecker
        get() = this

    fun isAllowed(): Boolean {
        AppRuntime.AdTrackerFacade.getConfig().getAdShowState()
        if (AdShowState.isAvailable()) {
            if (PrefsHolder.getInstance().getBoolean(ObfuscatedStrings.StringDecoder.decode("",""), true)) {
                AppRuntime.AdTrackerFacade.getConfig().getAdShowState()
                if (!AdShowState.isSuppressed() && ChannelManager.instance.getChannel() != ObfuscatedStrings.StringDecoder.decode("","")) {
                    return true
                }
            }
        }
        return false
    }
}
