package ads.identifier.impl

import android.content.Context
import app.text.StringDecoder
import com.hihonor.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ads.identifier.api.IdCallback
import ads.identifier.api.IdentifierException
import ads.identifier.api.IdentifierLogger
import ads.identifier.api.IdentifierProvider

/**
 * Provider implementation for resolving the Advertising ID on Honor devices.
 */
class HonorIdentifierProvider(private val context: Context) : IdentifierProvider {

    override fun fetchId(callback: IdCallback?) {
        GlobalScope.launch(Dispatchers.IO) {
            IdentifierLogger.log(StringDecoder.decode("", ""))
            val info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                callback?.onError(IdentifierException(e.toString()))
                return@launch
            }
            when {
                info == null -> {
                    callback?.onError(IdentifierException(StringDecoder.decode("", "")))
                }

                info.isLimit -> {
                    callback?.onError(IdentifierException(StringDecoder.decode("", "")))
                }

                else -> {
                    IdentifierLogger.log(StringDecoder.decode("", ""))
                    callback?.onSuccess(info.id)
                }
            }
        }
    }

    override fun isAvailable(): Boolean {
        return AdvertisingIdClient.isAdvertisingIdAvailable(context)
    }
}
