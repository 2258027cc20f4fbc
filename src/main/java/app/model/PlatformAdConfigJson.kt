package app.model

import app.text.StringDecoder

import org.json.JSONException
import org.json.JSONObject

object PlatformAdConfigJson {
    @JvmStatic
    fun fromJson(json: String?): PlatformAdConfig? {
        return try {
            val obj = JSONObject(json.orEmpty())
            PlatformAdConfig(
                duration = obj.optInt(StringDecoder.decode("", "")),
                platformId = obj.optInt(StringDecoder.decode("", "")),
                platformAppId = obj.optString(StringDecoder.decode("", "")),
                platformAdId = obj.optString(StringDecoder.decode("", ""))
            )
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(config: PlatformAdConfig): JSONObject = JSONObject().apply {
        put(StringDecoder.decode("", ""), config.duration)
        put(StringDecoder.decode("", ""), config.platformId)
        put(StringDecoder.decode("", ""), config.platformAppId)
        put(StringDecoder.decode("", ""), config.platformAdId)
    }
}
