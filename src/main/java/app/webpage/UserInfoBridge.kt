package app.webpage

import android.webkit.JavascriptInterface
import app.ads.manager.AppRuntime
import app.ads.network.DeviceChecks
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import org.json.JSONObject
import provider.ContextHolder

class UserInfoBridge {
    @JavascriptInterface
    fun getUserInfo(): String {
        return try {
            JSONObject().apply {
                val key = StringDecoder.decode("", "")
                AppRuntime.instance().deviceChecks()
                put(
                    key,
                    DeviceChecks.userInfoValue().toString()
                )
                put(
                    StringDecoder.decode("", ""),
                    ContextHolder.instance()
                        .requireContext()
                        .resources.getString(R.string.user_info_text)
                )
            }.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
