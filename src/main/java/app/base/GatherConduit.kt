/*
 * On init, stores the application and config in SdkContext and forwards any configured
 * plugin-version switch; setStrategy then passes the strategy on and starts GatherEntry.
 */
package app.base

import android.app.Application
import com.b.w.core.detail.GatherEntry

class GatherConduit : Initializer {
    override fun init(context: Application, clusterConfig: ClusterConfig) {
        SdkContext.appContext = context
        SdkContext.clusterConfig = clusterConfig

        clusterConfig.pluginVersionSwitch?.also {
            GatherEntry.setCheckPanglePluginVersionExistingSwitch(it)
        }
    }

    override fun setStrategy(strategy: String) {

        CacheManager.getLazy().setStrategy(strategy)

        // Throws if init has not stored a config first.
        GatherEntry.init(SdkContext.appContext, SdkContext.clusterConfig!!.debug);
    }
}
