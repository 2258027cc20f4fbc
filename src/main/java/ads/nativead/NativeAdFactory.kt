package ads.nativead

import app.text.StringDecoder
import com.qq.e.ads.nativ.NativeUnifiedADData

object NativeAdFactory {
    // Loads the holder class for the given model id by reflection; null if it cannot be created.
    fun createAdHolder(modelId: String?, nativeUnifiedADData: NativeUnifiedADData): NativeAdHolder? {
        return try {
            val builder = Class.forName(
                StringDecoder.decode(
                    "",
                    ""
                ) + modelId
            )
            val clazz = builder.getConstructor(NativeUnifiedADData::class.java).newInstance(nativeUnifiedADData) as NativeAdHolder
            clazz
        } catch (e: Exception) {
            null
        }
    }
}
