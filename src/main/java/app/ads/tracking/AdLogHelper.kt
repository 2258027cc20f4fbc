/*
 * Sends decoded messages to four sinks: Logger.log, Logger.d, the ad logger's error call, or a
 * toast. log, logEvent, trackLog and track behave identically, so choosing among them does not
 * change the output. Every call decodes its text again.
 */
package app.ads.tracking

import Tracking.Logger
import app.permission.ToastUtils
import app.text.StringDecoder

/**
 * Logs or toasts a hidden text: each member takes (cipher, key, target), decodes the text with
 * [StringDecoder] and hands it to [Logger] or to [ToastUtils]. [target] is the token the caller
 * names (ToastUtils, LogTarget, AppHolder.instance …); it is not read.
 */
object AdLogHelper {

    fun log(cipher: String?, key: String?, target: Any?) = Logger.log(StringDecoder.decode(cipher, key))

    fun logEvent(cipher: String?, key: String?, target: Any?) = Logger.log(StringDecoder.decode(cipher, key))

    fun debugPrint(cipher: String?, key: String?, target: Any?) = Logger.d(StringDecoder.decode(cipher, key))

    fun trackLog(cipher: String?, key: String?, target: Any?) = Logger.log(StringDecoder.decode(cipher, key))

    fun track(cipher: String?, key: String?, target: Any?) = Logger.log(StringDecoder.decode(cipher, key))

    /**
     * Failures go to the ad logger's error call rather than to the general log.
     */
    fun reportFailure(cipher: String?, key: String?, target: Any?) =
        Logger.AdLogger.logError(StringDecoder.decode(cipher, key))

    fun showToast(cipher: String?, key: String?, target: Any?) = ToastUtils.showText(StringDecoder.decode(cipher, key))

    /**
     * Decodes the text twice, once for each sink. The log entry is written first, so it exists
     * even if showing the toast fails.
     */
    fun logWithToast(cipher: String?, key: String?, target: Any?) {
        log(cipher, key, target)
        showToast(cipher, key, target)
    }
}

/** `cipher.log(key, target)`: the same as [AdLogHelper.log]. */
fun String.log(key: String?, target: Any?) = AdLogHelper.log(this, key, target)
