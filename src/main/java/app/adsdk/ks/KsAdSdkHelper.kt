/*
 * Starts KsAdSDK with a fixed app id and the given app name, and checks whether an activity is the
 * SDK's feed download screen.
 */
package app.adsdk.ks

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity

object KsAdSdkHelper {
    fun init(appContext: Context, appName: String): Boolean {
        val appId: String = ""
        // With an empty app id the SDK is not started and false is returned; otherwise init runs
        // with notifications and debug mode on, then returns true.
        if (TextUtils.isEmpty(appId)) {
            return false
        }
        KsAdSDK.init(
            appContext,
            SdkConfig.Builder()
                .appId(appId)
                .appName(appName)
                .showNotification(true)
                .debug(true)
                .build(),
        )
        return true
    }

    /**
     * A plain type check, so subclasses of FeedDownloadActivity also match.
     */
    fun isFeedDownloadActivity(activity: Activity): Boolean = activity is FeedDownloadActivity

    @JvmField
    val placeholderKey: String? = null
}
