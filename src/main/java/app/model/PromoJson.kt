package app.model

import app.text.StringDecoder

import org.json.JSONException
import org.json.JSONObject

object PromoJson {
    @JvmStatic
    fun fromJson(json: String?): DeepLinkItem? {
        return try {
            val obj = JSONObject(json.orEmpty())
            DeepLinkItem(
                deepLink = obj.optString(StringDecoder.decode("", "")),
                coverUrl = obj.optString(StringDecoder.decode("", "")),
                linkUrl = obj.optString(StringDecoder.decode("", "")),
                channel = obj.optString(StringDecoder.decode("", "")),
                taskId = obj.optString(StringDecoder.decode("", ""))
            )
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(item: DeepLinkItem): JSONObject = JSONObject().apply {
        put(StringDecoder.decode("", ""), item.deepLink)
        put(StringDecoder.decode("", ""), item.coverUrl)
        put(StringDecoder.decode("", ""), item.linkUrl)
        put(StringDecoder.decode("", ""), item.channel)
        put(StringDecoder.decode("", ""), item.taskId)
    }
}
