package ads.anythink

import app.base.SdkContext
import com.anythink.core.api.ATPrivacyConfig

class PrivacyConfigImpl : ATPrivacyConfig {

    override fun getDevImei(): String {
        return SdkContext.instance.config.clusterConfig.imei
    }

    override fun getDevOaid(): String {
        return SdkContext.instance.config.clusterConfig.oaid
    }

    override fun getDevGaid(): String {
        return ""
    }

}
