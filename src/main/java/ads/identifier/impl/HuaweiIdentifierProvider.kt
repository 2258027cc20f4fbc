package ads.identifier.impl

import android.content.Context
import app.text.StringDecoder
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ads.identifier.api.IdCallback
import ads.identifier.api.IdentifierException
import ads.identifier.api.IdentifierLogger
import ads.identifier.api.IdentifierProvider

/**
 * Provider implementation for resolving the Advertising ID on Huawei (HMS) devices.
 */
class HuaweiIdentifierProvider(private val context: Context) : IdentifierProvider {

    override fun fetchId(callback: IdCallback?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
            IdentifierLogger.log(StringDecoder.decode("", ""))
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            when {
                info == null -> {
                    callback?.onError(IdentifierException(StringDecoder.decode("", "")))
                }

                info.isLimitAdTrackingEnabled -> {
                    callback?.onError(IdentifierException(StringDecoder.decode("", "")))
                }

                else -> {
                    IdentifierLogger.log(StringDecoder.decode("", ""))
                    callback?.onSuccess(info.id)
                }
            }
            } catch (e: Exception) {
                IdentifierLogger.log(e)
                callback?.onError(IdentifierException(e.toString()))
            }
        }
    }

    override fun isAvailable(): Boolean {
        return try {
            AdvertisingIdClient.isAdvertisingIdAvailable(context) ||
                    isPackageInstalled(StringDecoder.decode("", "")) ||
                    isPackageInstalled(StringDecoder.decode("", "")) ||
                    isPackageInstalled(StringDecoder.decode("", ""))
        } catch (e: Exception) {
            IdentifierLogger.log(e)
            false
        }
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            IdentifierLogger.log(e)
            false
        }
    }
}
