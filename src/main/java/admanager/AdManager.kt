// Stand-in for the maker's closed tracking SDK ad manager: only the members this app calls.
package admanager

import android.app.Application
import android.content.Context
import app.ads.manager.EpConfig
import app.ads.manager.InitCallback

/**
 * init invokes the callback's onComplete synchronously before returning, so code after the call
 * already sees completion; a null callback is skipped.
 */
class AdManager {
    fun init(application: Application, epConfig: EpConfig, bwInitializedCallback: InitCallback?) {
        bwInitializedCallback?.onComplete()
    }

    fun prefetchAds(context: Context) {}

    fun clearPendingActions() {}

    companion object {
        private val manager by lazy { AdManager() }

        /**
         * Returns the one lazily created instance, built on the first call.
         */
        @JvmStatic
        fun instance(): AdManager = manager
    }
}
